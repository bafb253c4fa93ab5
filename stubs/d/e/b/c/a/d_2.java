// Stand-in for the ads library's ad loader (not served): its context and the built loader.
package d.e.b.c.a;

import android.content.Context;

import d.e.b.c.h.a.sk2;

public class d_2 {
    public final Context a;
    public final sk2 b;

    public d_2(Context context, sk2 loader) {
        a = context;
        b = loader;
    }
}
