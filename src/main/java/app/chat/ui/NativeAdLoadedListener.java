package app.chat.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.galrovel.apps.translator.R;

public class NativeAdLoadedListener implements d.e.b.c.a.u.k.a {
    public final OcmTranslationFragment fragment;

    public NativeAdLoadedListener(OcmTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void m(d.e.b.c.a.u.k nativeAd) {
        d.e.b.a.a.a template = new d.e.b.a.a.a();
        ColorDrawable colorDrawable = new ColorDrawable(65535);
        template.a = colorDrawable;
        TemplateView view = fragment.rootView.findViewById(R.id.my_template_OCM);
        view.setStyles(template);
        view.setNativeAd(nativeAd);
        fragment.rootView.findViewById(R.id.my_template_OCM).setVisibility(View.VISIBLE);

    }
}
