// Stand-in for the ads library's loader-builder call (not served): b() makes the builder for the unit.
package d.e.b.c.h.a;

import android.content.Context;

public class bk2 {
    public final String a;

    public bk2(vj2 client, Context context, String adUnitId, na adapterCreator) {
        a = adUnitId;
    }

    public sk2 b(Context context, boolean remote) {
        return new sk2(a);
    }
}
