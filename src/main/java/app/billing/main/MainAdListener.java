package app.billing.main;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.R;

import d.e.b.c.a.u.k;

public class MainAdListener implements k.a {

    public final MainActivity activity;

    public MainAdListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void m(k nativeAds) {
        d.e.b.a.a.a color = new d.e.b.a.a.a();
        color.a = new ColorDrawable(0xFFFF);
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(color);
        template.setNativeAd(nativeAds);
        // The same view id is looked up again, so this is the same template as above.
        template = activity.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
    }
}
