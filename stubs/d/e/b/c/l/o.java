// Stand-in for the tasks library's success entry: runs its listener on its executor when the task succeeded.
package d.e.b.c.l;

import java.util.concurrent.Executor;

public class o<TResult> implements r<TResult> {
    public final Executor a;
    public final d_2<? super TResult> b;

    public o(Executor executor, d_2<? super TResult> listener) {
        a = executor;
        b = listener;
    }

    @Override
    public void a(final f_2<TResult> task) {
        if (task.isSuccessful()) {
            a.execute(new Runnable() {
                @Override
                public void run() {
                    b.a(task.getResult());
                }
            });
        }
    }
}
