/*
 * Shows MainActivity's native ad once one has loaded. When the ad loader delivers a
 * UnifiedNativeAd, this finds the my_template view, applies a style, binds the ad and only
 * afterwards makes the view visible, so it appears with its content in place.
 */
package app.billing.main;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MainAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity activity;

    public MainAdListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAds) {
        NativeTemplateStyle color = new NativeTemplateStyle();
        // As an ARGB int, 0xFFFF has alpha 0x00, so this background is fully transparent.
        color.mainBackgroundColor = new ColorDrawable(0xFFFF);
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(color);
        template.setNativeAd(nativeAds);
        template = activity.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
    }
}
