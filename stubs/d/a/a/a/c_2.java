// Stand-in for the billing library's client type: the calls the app makes.
package d.a.a.a;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

public abstract class c_2 {
    public abstract void a(a params, b_2 listener);

    public abstract g_2 b(String feature);

    public abstract boolean c();

    public abstract g_2 d(Activity activity, f_2 params);

    public abstract Purchase.a e(String skuType);

    public abstract void f(i params, j listener);

    public abstract void g(e_2 listener);
}
