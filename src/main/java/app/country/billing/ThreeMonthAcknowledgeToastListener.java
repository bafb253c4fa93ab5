package app.country.billing;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Country.CountryActivity;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

/**
 * Same behaviour as the monthly acknowledge listener: a toast only when the result code is 0, and
 * nothing otherwise.
 */
public class ThreeMonthAcknowledgeToastListener implements b_2 {
    /**
     * The activity is the toast's context and stays referenced for this listener's lifetime.
     */
    public final CountryActivity activity;

    public ThreeMonthAcknowledgeToastListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult) {
        // Code 0 is the only value that shows a toast; every other code passes silently.
        if (billingResult.a == 0) {
            Toast.makeText(activity,"Acknowledged!", Toast.LENGTH_SHORT).show();
        }
    }
}
