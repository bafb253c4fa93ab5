/*
 * Handles the billing client's setup callback for OcmTranslationFragment and, on success, starts
 * the in-app product query whose answer goes to SkuDetailsListener. A setup result other than 0 is
 * ignored, and b() does nothing.
 */
package app.chat.ui;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListener implements d.a.a.a.e_2 {
    public final OcmTranslationFragment fragment;

    public BillingSetupListener(OcmTranslationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(d.a.a.a.g_2 billingResult) {
        if (billingResult.a == 0) {
            // Even with a result of 0, the query runs only if the client's c() is true; otherwise
            // the user gets a toast.
            if (fragment.billingClient.c()) {
                List skuList = fragment.skuIds;
                d.a.a.a.j listener = new SkuDetailsListener(fragment);
                // The params get their own copy of skuIds, so later additions to the fragment's
                // list don't change this query.
                ArrayList skuIdsList = new ArrayList<>(skuList);
                d.a.a.a.i params = new d.a.a.a.i();
                String skuType = "inapp";
                params.a = skuType;
                params.b = skuIdsList;
                fragment.billingClient.f(params, listener);
            } else {
                Toast.makeText(fragment.getContext(), "Could not initialize!", Toast.LENGTH_SHORT).show();

            }
        }

    }

    @Override
    public void b() {

    }
}
