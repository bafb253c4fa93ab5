/*
 * Shows the splash screen's native ad once one has loaded. The listener holds the SplashActivity
 * it was built with. When the ad loader delivers a UnifiedNativeAd, it finds the
 * my_template_splash view, styles it, binds the ad and only then makes it visible.
 */
package app.ads.splash;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galrovel.apps.translator.Activity.Splash.SplashActivity;
import com.galrovel.apps.translator.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SplashAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
	public final SplashActivity activity;
	
	public SplashAdListener(SplashActivity splash)
	{
		activity = splash;
	}	
	
	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAds)
	{
		NativeTemplateStyle color = new NativeTemplateStyle();
        // As an ARGB int, 0xFFFF has alpha 0x00, so this background drawable is fully transparent.
        color.mainBackgroundColor = new ColorDrawable(0xFFFF);
        TemplateView template = activity.findViewById(R.id.my_template_splash);
        template.setStyles(color);
        template.setNativeAd(nativeAds);
        template = activity.findViewById(R.id.my_template_splash);
        template.setVisibility(View.VISIBLE);
	}
}
