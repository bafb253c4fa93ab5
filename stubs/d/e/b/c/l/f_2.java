// Stand-in for the tasks library's task type: a result that arrives later.
package d.e.b.c.l;

public abstract class f_2<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
