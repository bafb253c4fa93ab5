// Stand-in for the ads library's banner view (not served): no ad is ever filled, so it stays empty.
package d.e.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public String a;
    public f_2 b;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        b = adSize;
    }

    // Loads a banner: nothing fills here, so the view keeps no content.
    public void a(e_2 request) {
    }
}
