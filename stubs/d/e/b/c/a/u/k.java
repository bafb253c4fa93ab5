// Stand-in for the ads library's native ad (not served) and its loaded listener.
package d.e.b.c.a.u;

public abstract class k {
    public interface a {
        void m(k nativeAd);
    }
}
