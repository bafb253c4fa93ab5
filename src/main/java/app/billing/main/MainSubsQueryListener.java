/*
 * Continues billing setup for MainActivity. When a(g_2) gets a result whose a field is 0 and
 * billingClient.c() returns true, it sends the skus list as a "subs" i request through
 * billingClient.f. A MainSkuDetailsListener fills the activity's Details fields from the reply.
 */
package app.billing.main;

import android.widget.Toast;

import com.galrovel.apps.translator.Activity.Main.MainActivity;

import d.a.a.a.e_2;
import d.a.a.a.g_2;
import d.a.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class MainSubsQueryListener implements e_2 {

    public final MainActivity activity;

    public MainSubsQueryListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            if (activity.billingClient.c()) {
                // The copy keeps this request independent of later edits to activity.skus.
                List<String> skuList = new ArrayList<>(activity.skus);
                i params = new i();
                params.a = "subs";
                params.b = skuList;
                activity.billingClient.f(params, new MainSkuDetailsListener(activity));
            } else Toast.makeText(activity, "Could not initialize!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * b() has an empty body, so nothing happens when it is invoked.
     */
    @Override
    public void b() {

    }
}
