/*
 * Billing callback that shows a short "Acknowledged!" toast on the activity when the result's code
 * field is 0, and does nothing for any other code.
 */
package app.country.billing;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Country.CountryActivity;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

public class MonthlyAcknowledgeToastListener implements b_2 {
    public final CountryActivity activity;

    public MonthlyAcknowledgeToastListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            Toast.makeText(activity,"Acknowledged!", Toast.LENGTH_SHORT).show();
        }
    }
}
