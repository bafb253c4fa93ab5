/*
 * Receives the result of a subscription details query and stores each returned SkuDetails on the
 * activity whose SKU id equals its monthly, three-month or yearly id field.
 */
package app.country.billing;

import com.android.billingclient.api.SkuDetails;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;

import d.a.a.a.g_2;
import d.a.a.a.j;

import java.util.List;
import java.util.Objects;

public class SkuDetailsResponseListener implements j {
    public final CountryActivity activity;

    public SkuDetailsResponseListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.a == 0) {
            // With a 0 code a list is expected; a null list throws NullPointerException here
            // rather than in the loop.
            Objects.requireNonNull(skuDetailsList);
            if(!skuDetailsList.isEmpty()) {
                for(SkuDetails skuDetails: skuDetailsList) {
                    // The three checks are independent, and a later entry with the same id
                    // overwrites an earlier one.
                    if(skuDetails.getSku().equals(activity.monthlySubId)) {
                        activity.monthlySku = skuDetails;
                    }

                    if(skuDetails.getSku().equals(activity.threeMonthSubId)) {
                        activity.threeMonthSku = skuDetails;
                    }

                    if(skuDetails.getSku().equals(activity.yearlySubId)) {
                        activity.yearlySku = skuDetails;
                    }
                }
            }
        }
    }
}
