// Stand-in for the ads library's native ad loaded listener wrapper (not served).
package d.e.b.c.h.a;

import d.e.b.c.a.u.k;

public class f5 {
    public final k.a a;

    public f5(k.a listener) {
        a = listener;
    }
}
