/*
 * Handles a billing result callback: on code 0 it queries details of type "subs" for the
 * activity's subscription ids, handing the answer to SkuDetailsResponseListener.
 */
package app.country.billing;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Country.CountryActivity;

import d.a.a.a.e_2;
import d.a.a.a.g_2;
import d.a.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPurchaseListener implements e_2 {
    public final CountryActivity activity;

    public SubscriptionPurchaseListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            // If c() returns false, a toast reports failure and no query is sent.
            if(activity.billingClient.c()) {
                // The ids are copied into a fresh list that becomes the query's own list.
                List<String> skuList = new ArrayList<>(activity.subscriptionIds);
                i params = new i();
                params.a = "subs";
                params.b = skuList;
                activity.billingClient.f(params, new SkuDetailsResponseListener(activity));
            } else Toast.makeText(activity, "Could not initialize!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No action is taken on this callback.
     */
    @Override
    public void b() {

    }
}
