// Stand-in for the tasks library's listener queue: each queued listener gets the outcome once.
package d.e.b.c.l;

import java.util.ArrayDeque;

public class q<TResult> {
    public final Object a = new Object();
    public final ArrayDeque<r<TResult>> c = new ArrayDeque<>();

    public void b(r<TResult> listener) {
        synchronized (a) {
            c.add(listener);
        }
    }

    /** Takes every queued listener off the queue and hands it the complete task. */
    public void a(f_2<TResult> task) {
        while (true) {
            r<TResult> listener;
            synchronized (a) {
                listener = c.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
