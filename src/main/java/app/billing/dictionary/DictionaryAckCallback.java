/*
 * Billing callback bound to a DictionaryActivity; its a(g_2) shows an "Acknowledged!" toast on
 * that activity and does nothing more.
 */
package app.billing.dictionary;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

public class DictionaryAckCallback implements b_2 {

    public final DictionaryActivity activity;

    public DictionaryAckCallback(DictionaryActivity dictionaryActivity) {
        activity = dictionaryActivity;
    }

    @Override
    public void a(g_2 billingResult) {
        // Only a result whose a field equals 0 produces the toast; any other value is ignored
        // without feedback.
        if (billingResult.a == 0)
            Toast.makeText(activity, "Acknowledged!", Toast.LENGTH_SHORT).show();
    }
}
