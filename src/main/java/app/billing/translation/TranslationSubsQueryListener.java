/*
 * Continues billing setup for TranslationActivity. When a(g_2) gets a result whose a field is 0
 * and billingClient.c() returns true, it puts subscriptionIds into an i request tagged "subs" and
 * passes it to billingClient.f. A TranslationSkuDetailsListener then receives the reply.
 */
package app.billing.translation;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import d.a.a.a.e_2;
import d.a.a.a.g_2;
import d.a.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class TranslationSubsQueryListener implements e_2 {

    public final TranslationActivity activity;

    public TranslationSubsQueryListener(TranslationActivity translationActivity) {
        activity = translationActivity;
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            if (activity.billingClient.c()) {
                // new ArrayList copies the ids, so later changes to subscriptionIds do not alter
                // this request.
                List<String> skuList = new ArrayList<>(activity.subscriptionIds);
                i params = new i();
                params.a = "subs";
                params.b = skuList;
                activity.billingClient.f(params, new TranslationSkuDetailsListener(activity));
            } else {
                // Only the case where c() is false gets a toast; a non-zero result falls through
                // silently.
                Toast.makeText(activity, "Could not initialize!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * b() has an empty body, so this callback takes no action when it is invoked.
     */
    @Override
    public void b() {

    }
}
