/*
 * Receives the list requested by DictionarySubsQueryListener and copies matching entries into the
 * DictionaryActivity. Each SkuDetails whose a() value equals monthlySkuId, threeMonthSkuId or
 * yearlySkuId is stored in monthlySku, threeMonthSku or yearlySku.
 */
package app.billing.dictionary;

import com.android.billingclient.api.SkuDetails;
import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;

import d.a.a.a.g_2;
import d.a.a.a.j;

import java.util.List;
import java.util.Objects;

public class DictionarySkuDetailsListener implements j {

    public final DictionaryActivity activity;

    public DictionarySkuDetailsListener(DictionaryActivity dictionaryActivity) {
        activity = dictionaryActivity;
    }

    @Override
    public void a(g_2 billingResult, List<SkuDetails> list) {
        if (billingResult.a == 0) {
            // When the a field is 0 but the list is null, this throws a NullPointerException
            // instead of skipping the result.
            Objects.requireNonNull(list);
            if (!list.isEmpty()) {
                for (SkuDetails skuDetails : list) {
                    // The three checks are independent. A later entry with the same value
                    // overwrites an earlier one, and an id with no matching entry leaves its field
                    // unchanged.
                    if (skuDetails.a().equals(activity.monthlySkuId))
                        activity.monthlySku = skuDetails;
                    if (skuDetails.a().equals(activity.threeMonthSkuId))
                        activity.threeMonthSku = skuDetails;
                    if (skuDetails.a().equals(activity.yearlySkuId))
                        activity.yearlySku = skuDetails;
                }
            }
        }
    }
}
