// Stand-in for the tasks library's success listener.
package d.e.b.c.l;

public interface d_2<TResult> {
    void a(TResult result);
}
