// Stand-in for the tasks library's queued listener entry: told once the task is complete.
package d.e.b.c.l;

public interface r<TResult> {
    void a(f_2<TResult> task);
}
