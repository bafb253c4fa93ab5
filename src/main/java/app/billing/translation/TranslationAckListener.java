/*
 * Billing callback bound to a TranslationActivity; its a(g_2) shows an "Acknowledged!" toast on
 * that activity and does nothing more.
 */
package app.billing.translation;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

public class TranslationAckListener implements b_2 {

    public final TranslationActivity activity;

    public TranslationAckListener(TranslationActivity translationActivity) {
        activity = translationActivity;
    }

    @Override
    public void a(g_2 billingResult) {
        // Only a result whose a field equals 0 produces the toast; any other value is ignored
        // without feedback.
        if (billingResult.a == 0)
            Toast.makeText(activity, "Acknowledged!", Toast.LENGTH_SHORT).show();
    }
}
