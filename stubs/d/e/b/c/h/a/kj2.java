// Stand-in for the ads library's request parcel (not served): a request bound to its context.
package d.e.b.c.h.a;

import android.content.Context;

public class kj2 {
    public final Context a;
    public final km2 b;

    public kj2(Context context, km2 request) {
        a = context;
        b = request;
    }

    public static kj2 a(Context context, km2 request) {
        return new kj2(context, request);
    }
}
