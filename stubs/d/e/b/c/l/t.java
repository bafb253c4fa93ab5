// Stand-in for the tasks library's task implementation: holds the outcome once it is in and hands it to the queued listeners.
package d.e.b.c.l;

public class t<TResult> extends f_2<TResult> {
    public final Object a = new Object();
    public final q<TResult> b = new q<>();
    public boolean c;
    public TResult d;
    public Exception e;

    public t() {
    }

    @Override
    public boolean isComplete() {
        synchronized (a) {
            return c;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (a) {
            return c && e == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return d;
        }
    }

    @Override
    public Exception getException() {
        synchronized (a) {
            return e;
        }
    }

    public void setResult(TResult result) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            d = result;
        }
        b.a(this);
    }

    public void setException(Exception exception) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            e = exception;
        }
        b.a(this);
    }

    /** Hands the outcome to the listeners queued so far, if the task is complete. */
    public void h() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.a(this);
    }
}
