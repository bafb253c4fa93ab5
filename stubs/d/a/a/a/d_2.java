// Stand-in for the billing library's client: answers unpaid. Setup succeeds, the asked
// items come back as details, nothing is owned and a launched flow buys nothing. Only a test's own
// call to testPurchase makes it hold a purchase. Answers reach the listeners on the main looper.
package d.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d_2 extends c_2 {
    public static final int OK = 0, DISCONNECTED = -1, ALREADY_OWNED = 7, NOT_OWNED = 8;

    public final h h;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;
    // Purchases the client holds; empty unless a test adds one.
    public final List<Purchase> owned = new ArrayList<>();
    // Purchase flows launched, in order; none of them buys anything.
    public final List<f_2> flows = new ArrayList<>();

    public d_2(String unused, Context context, h listener) {
        h = listener;
    }

    @Override
    public void g(e_2 listener) {
        handler.post(() -> {
            ready = true;
            listener.a(new g_2(OK));
        });
    }

    @Override
    public boolean c() {
        return ready;
    }

    @Override
    public g_2 b(String feature) {
        return new g_2(ready ? OK : DISCONNECTED);
    }

    @Override
    public void f(i params, j listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.b)
            details.add(new SkuDetails(sku));
        handler.post(() -> listener.a(new g_2(ready ? OK : DISCONNECTED), ready ? details : null));
    }

    @Override
    public Purchase.a e(String skuType) {
        return new Purchase.a(new ArrayList<>(owned));
    }

    @Override
    public g_2 d(Activity activity, f_2 params) {
        if (!ready)
            return new g_2(DISCONNECTED);
        for (Purchase purchase : owned)
            if (purchase.c().equals(params.a.getSku()))
                return new g_2(ALREADY_OWNED);
        flows.add(params);
        return new g_2(OK);
    }

    @Override
    public void a(a params, b_2 listener) {
        int code = NOT_OWNED;
        for (int k = 0; k < owned.size(); k++) {
            Purchase purchase = owned.get(k);
            if (purchase.b() != null && purchase.b().equals(params.a)) {
                owned.set(k, new Purchase(purchase.a(), purchase.b(), purchase.c(), true));
                code = OK;
            }
        }
        int result = code;
        handler.post(() -> listener.a(new g_2(result)));
    }

    // Test hook: the client now holds the purchase and reports it to its purchases listener.
    public void testPurchase(Purchase purchase) {
        owned.add(purchase);
        h.e(new g_2(OK), Collections.singletonList(purchase));
    }
}
