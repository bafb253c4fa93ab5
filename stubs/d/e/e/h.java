// Stand-in for an outside component holder (not served): o is made on first use by the factory n_2.
package d.e.e;

public class h {
    public Object o;
    public final h.a n_2;

    public h(h.a factory) {
        n_2 = factory;
    }

    /** Makes the holder's component. */
    public interface a {
        Object a(h owner);
    }
}
