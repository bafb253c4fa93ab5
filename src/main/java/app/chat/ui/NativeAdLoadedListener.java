/*
 * Takes the native ad requested in OcmTranslationFragment.onCreateView and shows it in the
 * fragment's my_template_OCM template view, styled with a plain colour drawable as its main
 * background.
 */
package app.chat.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galrovel.apps.translator.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final OcmTranslationFragment fragment;

    public NativeAdLoadedListener(OcmTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeTemplateStyle template = new NativeTemplateStyle();
        ColorDrawable colorDrawable = new ColorDrawable(65535);
        template.mainBackgroundColor = colorDrawable;
        TemplateView view = fragment.rootView.findViewById(R.id.my_template_OCM);
        // Styles are applied before the ad is set, and the view is made visible only after both
        // are in place.
        view.setStyles(template);
        view.setNativeAd(nativeAd);
        fragment.rootView.findViewById(R.id.my_template_OCM).setVisibility(View.VISIBLE);

    }
}
