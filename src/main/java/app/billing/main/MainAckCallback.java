/*
 * Billing callback bound to a MainActivity; its a(g_2) shows an "Acknowledged!" toast there and
 * does nothing else.
 */
package app.billing.main;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Main.MainActivity;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

public class MainAckCallback implements b_2 {

    public final MainActivity activity;

    public MainAckCallback(MainActivity main) {
        activity = main;
    }

    @Override
    public void a(g_2 billingResult) {
        // Only a result whose a field is 0 produces the toast; other values are ignored silently.
        if (billingResult.a == 0)
            Toast.makeText(activity, "Acknowledged!", Toast.LENGTH_SHORT).show();
    }
}
