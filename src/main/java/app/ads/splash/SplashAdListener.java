package app.ads.splash;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.galrovel.apps.translator.Activity.Splash.SplashActivity;
import com.galrovel.apps.translator.R;

import d.e.b.c.a.u.k;

public class SplashAdListener implements k.a
{
	public final SplashActivity activity;
	
	public SplashAdListener(SplashActivity splash)
	{
		activity = splash;
	}	
	
	@Override
	public void m(k nativeAds)
	{
		d.e.b.a.a.a color = new d.e.b.a.a.a();
        color.a = new ColorDrawable(0xFFFF);
        TemplateView template = activity.findViewById(R.id.my_template_splash);
        template.setStyles(color);
        template.setNativeAd(nativeAds);
        // The same id is looked up again, so this refers to the same template.
        template = activity.findViewById(R.id.my_template_splash);
        template.setVisibility(View.VISIBLE);
	}
}
