/*
 * Takes the answer to the SKU query started by BillingSetupListener and stores the entry whose a()
 * equals proOcrSkuId in the fragment's skuDetails, which lets the buy button start a purchase.
 */
package app.chat.ui;

import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;

public class SkuDetailsListener implements d.a.a.a.j {
    public final OcmTranslationFragment fragment;

    public SkuDetailsListener(OcmTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.a.a.g_2 billingResult, List<SkuDetails> skuDetails) {
        int responseCode = billingResult.a;

        // With result 0 a null list throws NullPointerException, and with any other result the
        // list is not looked at; if several entries match, the last one is kept.
        if (responseCode == 0 && !Objects.requireNonNull(skuDetails).isEmpty()) {

            for (SkuDetails details : skuDetails) {
                if (details.a().equals(fragment.proOcrSkuId)) {
                    this.fragment.skuDetails = details;
                }
            }

        }
    }
}
