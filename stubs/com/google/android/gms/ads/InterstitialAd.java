// Stand-in for the ads library's interstitial (not served): no ad is ever filled, so each load
// reports failure to the listener on the main looper and isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int NO_FILL = 3;

    public String adUnitId;
    public AdListener adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    // The failure is read out on the next main-looper turn, so a listener set after loadAd() gets it.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill."));
        });
    }

    /**
     * Never true here unless set directly. In the ads library it is true once an ad has loaded.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded && adListener != null)
            adListener.onAdClosed();
    }
}
