// Stand-in for the tasks library's failure entry: runs its listener on its executor when the task failed.
package d.e.b.c.l;

import java.util.concurrent.Executor;

public class n<TResult> implements r<TResult> {
    public final Executor a;
    public final c_2 b;

    public n(Executor executor, c_2 listener) {
        a = executor;
        b = listener;
    }

    @Override
    public void a(final f_2<TResult> task) {
        if (task.isComplete() && !task.isSuccessful()) {
            a.execute(new Runnable() {
                @Override
                public void run() {
                    b.a(task.getException());
                }
            });
        }
    }
}
