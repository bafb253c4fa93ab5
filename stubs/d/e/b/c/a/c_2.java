// Stand-in for the ads library's ad listener (not served): o() closed, u(m) failed to load.
package d.e.b.c.a;

public abstract class c_2 {
    public void o() {
    }

    public void u(m error) {
    }
}
