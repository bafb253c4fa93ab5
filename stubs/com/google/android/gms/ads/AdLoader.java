// Stand-in for the ads library's ad loader (not served): its context and the built loader.
package com.google.android.gms.ads;

import android.content.Context;

import d.e.b.c.h.a.sk2;

public class AdLoader {
    public final Context context;
    public final sk2 loader;

    public AdLoader(Context context, sk2 loader) {
        this.context = context;
        this.loader = loader;
    }
}
