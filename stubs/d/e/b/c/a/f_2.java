// Stand-in for the ads library's ad size (not served): an anchored banner of the given width in dp.
package d.e.b.c.a;

import android.content.Context;

public class f_2 {
    public final int a;
    public final int b;

    public f_2(int width, int height) {
        a = width;
        b = height;
    }

    // Height is 15% of the screen height in dp, kept between 50 and 90.
    public static f_2 a(Context context, int width) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        return new f_2(width, Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f))));
    }
}
