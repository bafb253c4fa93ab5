// Stand-in for the ads library's interstitial (not served): no ad is ever filled, so each load
// reports failure to the listener on the main looper and a() stays false.
package d.e.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    public static final int NO_FILL = 3;

    public String a;
    public c_2 b;
    public boolean c;

    public l(Context context) {
    }

    public void d(String adUnitId) {
        a = adUnitId;
    }

    public void c(c_2 listener) {
        b = listener;
    }

    // The failure is read out on the next main-looper turn, so a listener set after b() gets it.
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (b != null)
                b.u(new m(NO_FILL, "No fill."));
        });
    }

    public boolean a() {
        return c;
    }

    public void f() {
        if (c && b != null)
            b.o();
    }
}
