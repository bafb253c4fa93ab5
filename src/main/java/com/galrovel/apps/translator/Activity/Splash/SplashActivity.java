/*
 * Shows a splash screen whose progress bar fills over seven seconds, then opens MainActivity,
 * passing through an interstitial ad if one has loaded by then. onCreate starts Google
 * interstitial loading, initialises Unity Ads, applies a stored background colour from Paper
 * storage and starts CountriesDownloader when no "icons" entry is stored. A delayed Runnable calls
 * goToMain, which either opens MainActivity directly or shows the interstitial. In that case the
 * listener's onAdClosed opens MainActivity, so the interstitialAd field links the timer path and
 * the ad callbacks. A separate native-ad request is built and sent in loadAd.
 */
package com.galrovel.apps.translator.Activity.Splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.R;
import com.galrovel.apps.translator.Services.CountriesDownloader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.ads.splash.SplashAdListener;
import app.ui.ProgressAnimation;

import d.e.b.c.d.k;
import d.e.b.c.d.p.o;
import d.e.b.c.h.a.bk2;
import d.e.b.c.h.a.ek2;
import d.e.b.c.h.a.f5;
import d.e.b.c.h.a.kj2;
import d.e.b.c.h.a.km2;
import d.e.b.c.h.a.na;
import d.e.b.c.h.a.nm2;
import d.e.b.c.h.a.sk2;
import d.e.b.c.h.a.vj2;

import io.paperdb.Paper;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {
    public NumberProgressBar progressBar;
    public ConstraintLayout splashLayout;
    public int backgroundColor;
    public InterstitialAd interstitialAd;
    /**
     * Serves both as the value written at first launch and, converted to the text "0", as the key
     * the background colour is read from.
     */
    public static final int defaultValue = 0;

    /**
     * Registered with UnityAds in onCreate before initialize, so it receives Unity events for this
     * activity; only the error callback has a visible effect, a toast with the message.
     */
    public class UnityAdsListener implements IUnityAdsListener {


        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Toast.makeText(SplashActivity.this, s, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            if (finishState.equals(UnityAds.FinishState.COMPLETED))
                return;
            else if (finishState.equals(UnityAds.FinishState.SKIPPED))
                return;
            else if (finishState.equals(UnityAds.FinishState.ERROR))
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressNumber);
        splashLayout = findViewById(R.id.splashLay);
        // Loading starts here so the ad has the whole 7.5 second splash delay to become ready
        // before goToMain checks isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstetial_ad_id));
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(this, getString(R.string.unity_game_id), false);
        // Paper must be initialised with a context before any book() read or write below.
        Paper.init(this);
        if (Paper.book().read("") == null)
            Paper.book().write("", defaultValue);
        if (Paper.book().read("icons") == null)
            startService(new Intent(this, CountriesDownloader.class));
        // defaultValue+"" evaluates to the key "0"; the colour is applied only when an int is
        // stored under it.
        if (Paper.book().read(defaultValue+"") != null) {
            backgroundColor = Paper.book().read(defaultValue+"");
            // toHexString gives the digits without a prefix, e.g. 0xFF2196F3 becomes "ff2196f3",
            // so parseColor receives "#ff2196f3" and reads it as alpha-red-green-blue.
            splashLayout.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(backgroundColor)));
        }
        loadAd();
        Animation anim = new ProgressAnimation(progressBar, 0.0F, 100.0F);
        // The bar reaches 100 after 7000 ms, half a second before the 7500 ms navigation below
        // fires.
        anim.setDuration(7000);
        progressBar.startAnimation(anim);
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                SplashActivity.this.goToMain();
            }
        }, 7500);
        // The listener is attached after loading has begun; goToMain relies on onAdClosed to leave
        // the splash when it shows the ad.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Used when the interstitial cannot load: the same ad unit string is passed to
                // Unity Ads as the placement, and a Unity ad is shown only if Unity reports it
                // ready.
                Activity activity = SplashActivity.this;
                String s = SplashActivity.this.getString(R.string.interstetial_ad_id);
                if(UnityAds.isReady(s))
                    UnityAds.show(activity, s);

            }
        });
    }

    /**
     * Builds a native-ad loader for the interstitial unit id, attaches a SplashAdListener that
     * holds this activity, and sends one request; the RemoteException handlers keep any failure
     * from reaching onCreate.
     */
    private void loadAd() {
        String adUnit = this.getString(R.string.interstetial_ad_id);
        o.h(this, "context cannot be null");
        AdLoader adLoader = null;

        vj2 clientFactory = ek2.j.b;
        na adapterCreator = new na();
        Objects.requireNonNull(clientFactory);
        sk2 adLoaderBuilder = (sk2) new bk2(clientFactory, this, adUnit, adapterCreator).b(this, false);
        // The listener is created before the try blocks so it exists even if attaching it fails.
        SplashAdListener splashAdListener = new SplashAdListener(SplashActivity.this);

            // Each remote call is wrapped on its own, so a failure to add the listener is logged
            // and the build and load steps are still attempted; no load without a built loader.
            try {
                adLoaderBuilder.B5(new f5(splashAdListener));
            } catch (RemoteException e) {
                k.k3("Failed to add google native ad listener", e);
            }

            try {
                adLoader = new AdLoader(this, adLoaderBuilder.J5());
            } catch (RemoteException e) {
                k.b3("Failed to build AdLoader.", e);
            }

            nm2 requestParams = new nm2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            km2 adRequest = new km2(requestParams);
            if (adLoader != null) {
                try {
                    adLoader.loader.z5(kj2.a(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    k.b3("Failed to load ad.", e);
                }
            }
    }


    /**
     * Called by the timer and by the permission callback; when an ad is shown, finishing this
     * activity is left to the ad listener's onAdClosed.
     */
    public final void goToMain() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code has to match the one passed to requestPermissions, including the
        // re-request below.
        if (requestCode == 23125) {
            // Reads only the first result, so grantResults must hold at least one entry when the
            // code matches. On API 28 and later a denial requests FOREGROUND_SERVICE again, and
            // the next line then navigates in every case.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goToMain();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                requestPermissions(new String[]{Manifest.permission.FOREGROUND_SERVICE}, 23125);
            }
            goToMain();
        }
    }

}
