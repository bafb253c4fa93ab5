package app.chat.ui;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListener implements d.a.a.a.e_2 {
    public final OcmTranslationFragment fragment;

    public BillingSetupListener(OcmTranslationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(d.a.a.a.g_2 billingResult) {
        if (billingResult.a == 0) {
            OcmTranslationFragment me = fragment;
            if (me.billingClient.c()) {
                List skuList = me.skuIds;
                d.a.a.a.j listener = new SkuDetailsListener(me);
                ArrayList skuIdsList = new ArrayList<>(skuList);
                d.a.a.a.i params = new d.a.a.a.i();
                String skuType = "inapp";
                params.a = skuType;
                params.b = skuIdsList;
                me.billingClient.f(params, listener);
            } else {
                Toast.makeText(me.getContext(), "Could not initialize!", Toast.LENGTH_SHORT).show();

            }
        }

    }

    @Override
    public void b() {

    }
}
