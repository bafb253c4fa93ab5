/*
 * Receives the list requested by TranslationSubsQueryListener and copies matches into
 * TranslationActivity. Each SkuDetails whose a() value equals monthlySubId, threeMonthSubId or
 * yearlySubId is stored in monthlySku, threeMonthSku or yearlySku.
 */
package app.billing.translation;

import com.android.billingclient.api.SkuDetails;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import d.a.a.a.g_2;
import d.a.a.a.j;

import java.util.List;
import java.util.Objects;

public class TranslationSkuDetailsListener implements j {

    public final TranslationActivity activity;

    public TranslationSkuDetailsListener(TranslationActivity translationActivity) {
        activity = translationActivity;
    }

    @Override
    public void a(g_2 billingResult, List<SkuDetails> list) {
        if (billingResult.a == 0) {
            // When the a field is 0 but the list is null, this throws a NullPointerException
            // instead of ignoring the result.
            Objects.requireNonNull(list);
            if (!list.isEmpty()) {
                for (SkuDetails skuDetails : list) {
                    // The three checks are independent. A later entry with the same value
                    // overwrites an earlier one, and an id with no matching entry leaves its field
                    // as it was.
                    if (skuDetails.a().equals(activity.monthlySubId))
                        activity.monthlySku = skuDetails;
                    if (skuDetails.a().equals(activity.threeMonthSubId))
                        activity.threeMonthSku = skuDetails;
                    if (skuDetails.a().equals(activity.yearlySubId))
                        activity.yearlySku = skuDetails;
                }
            }
        }
    }
}
