// Replacement for the colour picker's positive button (not served): hands the picked colour on.
package d.d.a.h;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 a;
    public final a b;

    public b_2(c_2 builder, a listener) {
        a = builder;
        b = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = a.c.getSelectedColor();
        a.h[0] = color;
        b.a(dialog, color, a.h);
    }
}
