// Stand-in for the native templates' view (not served): takes the style's background and holds the ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.b.c.a.u.k;

public class TemplateView extends FrameLayout {
    public k nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(d.e.b.a.a.a styles) {
        if (styles.a != null)
            setBackground(styles.a);
    }

    public void setNativeAd(k ad) {
        nativeAd = ad;
    }
}
