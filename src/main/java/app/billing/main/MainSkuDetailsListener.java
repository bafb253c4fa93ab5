/*
 * Receives the list requested by MainSubsQueryListener and stores matching entries on
 * MainActivity. Each SkuDetails whose a() value equals monthlySku, threeMonthSku or yearlySku is
 * saved in monthlyDetails, threeMonthDetails or yearlyDetails.
 */
package app.billing.main;

import com.android.billingclient.api.SkuDetails;
import com.galrovel.apps.translator.Activity.Main.MainActivity;

import d.a.a.a.g_2;
import d.a.a.a.j;

import java.util.List;
import java.util.Objects;

public class MainSkuDetailsListener implements j {

    public final MainActivity activity;

    public MainSkuDetailsListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void a(g_2 billingResult, List<SkuDetails> list) {
        if (billingResult.a == 0) {
            // When the a field is 0 but the list is null, this throws a NullPointerException
            // rather than skipping.
            Objects.requireNonNull(list);
            if (!list.isEmpty()) {
                for (SkuDetails skuDetails : list) {
                    // The three checks are independent. A later matching entry overwrites an
                    // earlier one, and a Details field with no match keeps its previous value.
                    if (skuDetails.a().equals(activity.monthlySku))
                        activity.monthlyDetails = skuDetails;
                    if (skuDetails.a().equals(activity.threeMonthSku))
                        activity.threeMonthDetails = skuDetails;
                    if (skuDetails.a().equals(activity.yearlySku))
                        activity.yearlyDetails = skuDetails;
                }
            }
        }
    }
}
