// Replacement for the colour picker's dialog builder (not served): a is the dialog builder, h the
// initial colours (slot 0 is the one shown selected), c the picker view.
package d.d.a.h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final Integer[] h = new Integer[5];
    public final d.d.a.c_2 c;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new d.d.a.c_2(context);
    }

    public c_2 e(d.d.a.c_2.b_2 type) {
        c.type = type;
        return this;
    }

    public AlertDialog a() {
        if (h[0] != null)
            c.setInitialColor(h[0]);
        a.setView(c);
        return a.create();
    }
}
