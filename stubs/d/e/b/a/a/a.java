// Stand-in for the native templates' style (not served): a the background colour.
package d.e.b.a.a;

import android.graphics.drawable.ColorDrawable;

public class a {
    public ColorDrawable a;
}
