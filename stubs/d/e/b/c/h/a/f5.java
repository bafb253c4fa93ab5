// Stand-in for the ads library's native ad loaded listener wrapper (not served).
package d.e.b.c.h.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class f5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public f5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
