/*
 * Hosts a three-tab translator screen (translate, OCR, chat) in a view pager and surrounds it with
 * ads, a subscription picker and a theme colour. A banner and an interstitial load in onCreate,
 * and a Unity ad is the fallback when the interstitial fails. The subscribe button buys the plan
 * whose green highlight is showing, and purchase results come back through e, which acknowledges
 * matching purchases. The colour chosen in showBackgroundPicker is stored with Paper under key "0"
 * and is read back on every tab change and on each start; the activity restarts itself to apply a
 * new colour. The call order in onCreate matters: Paper.init runs before any read, and tabs exist
 * only after setupWithViewPager.
 */
package com.galrovel.apps.translator.Activity.Translation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorPickerPositiveListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.galrovel.apps.translator.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.billing.translation.TranslationAckCallback;
import app.billing.translation.TranslationAckHandler;
import app.billing.translation.TranslationAckListener;
import app.billing.translation.TranslationSubsQueryListener;
import app.translator.ui.TranslationPagerAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to the billing client constructor and to UnityAds.initialize, so it also receives
 * the billing callback e and the Unity initialisation callbacks.
 */
public class TranslationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, d.a.a.a.h, IUnityAdsInitializationListener {

    /**
     * Created once in onCreate, then used by the subscribe button, the chat tab's purchase lookup
     * and the acknowledgements in e.
     */
    public d.a.a.a.c_2 billingClient;

    public TranslationPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * Read from string resources in onCreate; e compares each purchase against these three to
     * decide which toast and acknowledgement apply.
     */
    public String monthlySubId, threeMonthSubId, yearlySubId;
    /**
     * Nothing in this class assigns these; the subscribe button checks that all three are non-null
     * and shows "Subscriptions not ready!" otherwise.
     */
    public SkuDetails monthlySku, threeMonthSku, yearlySku;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView bannerAd;
    public static final int DEFAULT_INDEX = 0;
    public ImageView crossAdView;

    /**
     * Filled in onCreate in monthly, three-month, yearly order.
     */
    public List<String> subscriptionIds = new ArrayList();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shows the interstitial only once its request from onCreate has finished loading; an ad
        // that has not arrived yet is simply skipped.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_translation);

        monthlySubId = getString(R.string.monthly_pro_subscription);
        threeMonthSubId = getString(R.string.three_monthly_pro_subscription);
        yearlySubId = getString(R.string.yearly_pro_subscription);

        // The listener is added before initialize so that any error Unity reports reaches
        // AdsListener's toast; false keeps test mode off.
        UnityAds.addListener(new AdsListener());
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, this);

        subscriptionIds.add(monthlySubId);
        subscriptionIds.add(threeMonthSubId);
        subscriptionIds.add(yearlySubId);

        // Both listener arguments are this activity; right after creation g receives a query
        // listener bound to the activity.
        billingClient = new d.a.a.a.d_2(null, this, this);
        billingClient.g(new TranslationSubsQueryListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstetial_ad_id));
        // Loads one interstitial for the whole life of the activity; onBackPressed is the only
        // place that shows it.
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabTranslate);

        navigationView = findViewById(R.id.navTrans);
        drawerLayout = findViewById(R.id.drawerTrans);
        navigationView.setNavigationItemSelectedListener(this);

        crossAdView = findViewById(R.id.crossAdLay);

        ConstraintLayout threeMonthsLay, greenThreeMonth, oneYearLay, greenYear, oneMonthLay, greenOneMonth;
        ImageView adCrownOneMonth, adCrownThreeMonths, adCrownOneYear;

        Animation animation;

        animation = AnimationUtils.loadAnimation(this, R.anim.jiggle);
        // Starts the jiggle animation on the promo button as soon as the view is laid out.
        findViewById(R.id.promoActionMainTrans).setAnimation(animation);

        // Paper needs this initialisation before the colour reads under key "0" further down.
        Paper.init(this);

        adContainer = findViewById(R.id.adFrame);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_id));
        // The banner is built in code and placed in adFrame, so its size has to be set in code
        // before it loads.
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        AdSize adSize;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Turns the screen width into density-independent pixels; for example 1080 px at density
        // 2.625 gives 411.43, which the int cast truncates to 411.
        int adWidth = (int) (outMetrics.widthPixels / density);
        // Get Ad Size
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // An AdView needs its size before loadAd, or the request cannot be served.
        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);

        Button subscribeButton;
        subscribeButton = findViewById(R.id.subscribeButton);

        //Plans Layout
        oneMonthLay = findViewById(R.id.oneMonthLay);
        threeMonthsLay = findViewById(R.id.threeMonthsLay);
        oneYearLay = findViewById(R.id.oneYearLay);

        //Highlight Plans Layout
        greenOneMonth = findViewById(R.id.greenMonth);
        greenThreeMonth = findViewById(R.id.green3Months);
        greenYear = findViewById(R.id.greenYear);

        //Crown images
        adCrownOneMonth = findViewById(R.id.adCrownMonth);
        adCrownThreeMonths = findViewById(R.id.adCrown3months);
        adCrownOneYear = findViewById(R.id.adCrownYear);

        // Fall back to a Unity ad when the interstitial fails to load
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // The Unity placement is looked up with the same resource string as the
                // interstitial's ad unit id, and it is shown only if Unity reports it ready.
                if (UnityAds.isReady(getString(R.string.interstetial_ad_id))) {
                    UnityAds.show(TranslationActivity.this, getString(R.string.interstetial_ad_id));
                }
            }
        });

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three gates in turn: all plan details present, then the check on
                // b("subscriptions") returning 0, then a visible highlight; if no highlight is
                // visible the click does nothing.
                if (monthlySku != null && threeMonthSku != null && yearlySku != null) {
                    if (billingClient.b("subscriptions").a == 0) {


                        if (greenOneMonth.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a builder = new d.a.a.a.f_2.a();
                            builder.b(monthlySku);

                            d.a.a.a.f_2 params = builder.a();
                            // Only a result whose field a equals 7 produces feedback, the "already
                            // purchased" toast; any other result code passes silently.
                            if (billingClient.d(TranslationActivity.this, params).a == 7) {
                                android.widget.Toast.makeText(TranslationActivity.this, "Subscription already purchased!", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        } else if (greenThreeMonth.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a builder = new d.a.a.a.f_2.a();
                            builder.b(threeMonthSku);

                            d.a.a.a.f_2 params = builder.a();
                            if (billingClient.d(TranslationActivity.this, params).a == 7) {
                                android.widget.Toast.makeText(TranslationActivity.this, "Subscription already purchased!", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        } else if (greenYear.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a builder = new d.a.a.a.f_2.a();
                            builder.b(yearlySku);

                            d.a.a.a.f_2 params = builder.a();
                            if (billingClient.d(TranslationActivity.this, params).a == 7) {
                                android.widget.Toast.makeText(TranslationActivity.this, "Subscription already purchased!", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        android.widget.Toast.makeText(TranslationActivity.this, "Subscriptions not allowed on your device!", android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else {
                    android.widget.Toast.makeText(TranslationActivity.this, "Subscriptions not ready!", android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });

        oneMonthLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each plan click leaves exactly one highlight and crown visible; the subscribe
                // button reads these visibilities as the current selection, so the three listeners
                // must stay in step.
                greenOneMonth.setVisibility(View.VISIBLE);
                adCrownOneMonth.setVisibility(View.VISIBLE);
                greenThreeMonth.setVisibility(View.INVISIBLE);
                adCrownThreeMonths.setVisibility(View.INVISIBLE);
                greenYear.setVisibility(View.INVISIBLE);
                adCrownOneYear.setVisibility(View.INVISIBLE);
            }
        });

        threeMonthsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenOneMonth.setVisibility(View.INVISIBLE);
                adCrownOneMonth.setVisibility(View.INVISIBLE);
                greenThreeMonth.setVisibility(View.VISIBLE);
                adCrownThreeMonths.setVisibility(View.VISIBLE);
                greenYear.setVisibility(View.INVISIBLE);
                adCrownOneYear.setVisibility(View.INVISIBLE);
            }
        });

        oneYearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                greenOneMonth.setVisibility(View.INVISIBLE);
                adCrownOneMonth.setVisibility(View.INVISIBLE);
                greenThreeMonth.setVisibility(View.INVISIBLE);
                adCrownThreeMonths.setVisibility(View.INVISIBLE);
                greenYear.setVisibility(View.VISIBLE);
                adCrownOneYear.setVisibility(View.VISIBLE);
            }
        });

        pagerAdapter = new TranslationPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Builds one tab per adapter page, so the getTabAt(0..2) calls below expect the adapter to
        // supply at least three pages; a missing tab would make getTabAt return null.
        tabLayout.setupWithViewPager(viewPager);

        // Marks the first tab as selected at start; the tab listener swaps this drawable when the
        // selection changes.
        setTabBackgroundResource(R.drawable.ic_left_rounded_rect, 0);

        tabLayout.getTabAt(0).setIcon(R.drawable.ic_translate);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_baseline_camera_alt_24);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_baseline_chat_24);

        if (Paper.book().read("0") != null) {
            int color = Paper.book().read("0");
            // mutate gives the tab strip its own copy of the drawable, so recolouring it leaves
            // other users of the same drawable untouched.
            GradientDrawable drawable = (GradientDrawable) tabLayout.getBackground().mutate();
            drawable.setColor(color);

            // Goes through a hex string and back; for example 0xFF3F51B5 becomes "ff3f51b5", and
            // "#ff3f51b5" parses back to the same ARGB colour.
            findViewById(R.id.actionBarTrans).setBackgroundColor(Color.parseColor("#" + Integer.toHexString(color)));
            View navHeader = navigationView.getHeaderView(0);
            ConstraintLayout layout = navHeader.findViewById(R.id.headerLayNav);
            layout.setBackgroundColor(color);
        }

        if (Paper.book().read("0") != null) {
            // Unselected tab text is white and selected text takes the stored colour; only the
            // first tab's icon is tinted here, because that tab is selected at start.
            tabLayout.setTabTextColors(getResources().getColor(R.color.gnt_white), (Integer) Paper.book().read("0"));

            tabLayout.getTabAt(0).getIcon().setColorFilter((Integer) Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
        } else {
            // Without a stored colour the accent colour tints the icon, the same fallback the tab
            // listener uses.
            tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        }

        crossAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Undoes showAdOverlay: hides the overlay and swaps in a touch listener that
                // returns false, so touches on untouchTrans reach the views underneath again.
                findViewById(R.id.adLayTranslation).setVisibility(View.GONE);

                findViewById(R.id.untouchTrans).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });

            }
        });

        // Chooses a tab by its visible text, compared without regard to case, so renaming a page
        // title in the adapter breaks the matching for that tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                // Resets the icon of the tab being left to white; the selected branch below then
                // gives the new tab its colour.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.gnt_white), PorterDuff.Mode.MULTIPLY);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                if (tab.getText().toString().equalsIgnoreCase("OCR"))
                {

                    // Clears the other two tab backgrounds before the middle tab gets its
                    // rectangle, so only one tab looks selected.
                    clearTabBackground(0);
                    clearTabBackground(2);

                    setTabBackgroundResource(R.drawable.ic_rounded_rect, 1);

                    if (Paper.book().read("0") != null) {
                        tabLayout.getTabAt(1).getIcon().setColorFilter((Integer) Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
                    } else {
                        tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    }

                } else if (tab.getText().toString().equalsIgnoreCase("Translate"))
                {

                    clearTabBackground(1);
                    clearTabBackground(2);

                    setTabBackgroundResource(R.drawable.ic_left_rounded_rect, 0);

                    if (Paper.book().read("0") != null) {
                        tabLayout.getTabAt(0).getIcon().setColorFilter((Integer) Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
                    } else {
                        tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    }

                } else if (tab.getText().toString().equalsIgnoreCase("chat"))
                {
                    // The overlay appears only when the list from e("subs") is non-null and empty;
                    // a null list shows no overlay, and a non-empty one skips it.
                    List<Purchase> purchases = billingClient.e("subs").a;

                    // Users without a subscription get the ad overlay
                    if (purchases != null && purchases.isEmpty()) {
                        showAdOverlay();
                    }

                    clearTabBackground(1);
                    clearTabBackground(0);

                    // The last tab uses the right-rounded shape, matching the left-rounded first
                    // tab and the plain rounded middle one.
                    setTabBackgroundResource(R.drawable.ic_right_rounded_rect, 2);

                    if (Paper.book().read("0") != null) {
                        tabLayout.getTabAt(2).getIcon().setColorFilter((Integer) Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
                    } else {
                        tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    }

                }
            }
        });

    }

    public void setTabBackgroundResource(int res, int tab) {

        // The first child of a TabLayout is the strip holding one view per tab, and index tab
        // picks that view; the cast assumes the tab view is a LinearLayout.
        LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
        vg = (LinearLayout) vg.getChildAt(tab);
        vg.setBackgroundResource(res);

    }

    public void clearTabBackground(int tab)
    {

        LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
        vg = (LinearLayout) vg.getChildAt(tab);
        // A transparent colour rather than a resource removes the rounded shape, so the tab merges
        // with the strip.
        vg.setBackgroundColor(getResources().getColor(R.color.gnt_transparent));

    }

    /**
     * The View parameter fits a layout onClick handler; the work is shared with the chat tab
     * through showAdOverlay.
     */
    public void showAd(View view) {

        showAdOverlay();

    }

    public void showAdOverlay() {
        findViewById(R.id.adLayTranslation).setVisibility(View.VISIBLE);

        // Returning true consumes every touch on untouchTrans, which blocks the screen behind the
        // overlay until crossAdView closes it.
        findViewById(R.id.untouchTrans).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Handles each purchase in the list whose c() equals one of the three subscription ids and
     * whose a() is 1; other purchases, a null list, or a result field a other than 0 are ignored.
     */
    @Override
    public void e(d.a.a.a.g_2 billingResult, List<Purchase> purchases) {

        if (billingResult.a == 0 && purchases != null) {

            for (Purchase sku : purchases) {
                if (sku.c().equals(monthlySubId) && sku.a() == 1) {

                    // Acknowledge the purchase if that has not happened yet
                    if (!sku.d())
                    {
                        String purchaseToken = sku.b();
                        if (purchaseToken == null)
                        {
                            // Throws out of the loop, so purchases after the one without a token
                            // in the same call are not processed.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        // The value of b() is passed as acknowledgeParams.a, and each plan uses
                        // its own listener class bound to this activity.
                        billingClient.a(acknowledgeParams, new TranslationAckListener(this));
                    }

                    android.widget.Toast.makeText(this, "Subscribed to monthly Package!", android.widget.Toast.LENGTH_SHORT).show();

                }
                // Plain ifs rather than else-if, so each purchase is checked against all three
                // ids.
                if (sku.c().equals(threeMonthSubId) && sku.a() == 1) {
                    android.widget.Toast.makeText(this, "Subscribed to three monthly Package!", android.widget.Toast.LENGTH_SHORT).show();

                    if (!sku.d())
                    {
                        String purchaseToken = sku.b();
                        if (purchaseToken == null)
                        {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        billingClient.a(acknowledgeParams, new TranslationAckCallback(this));
                    }
                }
                if (sku.c().equals(yearlySubId) && sku.a() == 1) {
                    android.widget.Toast.makeText(this, "Subscribed to yearly Package!", android.widget.Toast.LENGTH_SHORT).show();

                    if (!sku.d())
                    {
                        String purchaseToken = sku.b();
                        if (purchaseToken == null)
                        {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        billingClient.a(acknowledgeParams, new TranslationAckHandler(this));
                    }
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Independent ifs on the item id; an id that matches nothing does nothing.
        int id = menuItem.getItemId();

        if (id == R.id.changeTheme) {
            if (Paper.book().read("0") != null) {
                int value = Paper.book().read("0");
                showBackgroundPicker(this, value);
            } else {
                // Used as the picker's starting colour when no colour is stored under "0".
                int in = -12705025;
                showBackgroundPicker(this, in);
            }
        }

        if (id == R.id.privacyPolicyMain) {
            Uri uriUrl = Uri.parse(getString(R.string.privacy_policy_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
        }

        if (id == R.id.rateUsMain) {
            Uri uriUrl = Uri.parse(getString(R.string.app_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
        }

        if (id == R.id.shareAppMain) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // The store link is appended after a line break so it appears on its own line in the
            // shared text.
            String shareBody = "Download this amazing app i am using \n" + getString(R.string.app_link);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        }

        if (id == R.id.moreAppsMain) {
            Uri uriUrl = Uri.parse(getString(R.string.moreapps_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(intent);
        }
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    /**
     * Builds the colour dialog on the builder's own AlertDialog.Builder and starts on
     * selectedColor. Every change in the wheel shows the colour's integer in a toast. OK stores
     * the chosen colour under "0" and restarts the activity, so onCreate repaints everything;
     * cancel only dismisses the dialog.
     */
    public final void showBackgroundPicker(Context context, int selectedColor) {

        final ColorPickerDialogBuilder picker = new ColorPickerDialogBuilder(context);
        picker.builder.setTitle("Choose background");
        picker.initialColor[0] = selectedColor;
        picker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        // Sets the colour wheel to 16 so the flower wheel shows a 16-step grid of colour swatches.
        picker.colorPickerView.setDensity(16);
        OnColorChangedListener l = new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                Toast.makeText(context, "" + color, Toast.LENGTH_SHORT).show();
            }
        };
        picker.colorPickerView.colorChangedListeners.add(l);
        ColorPickerClickListener okColorPickerListener = new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                // Written before the restart so that the new activity's onCreate reads the new
                // value.
                Paper.book().write("0", selectedColor);
                // Restart the activity so the new color is applied
                startActivity(new Intent(TranslationActivity.this, TranslationActivity.class));
                // Finishing the old instance keeps only the recoloured activity on the back stack.
                finish();
            }
        };
        AlertDialog.Builder dialogBuilder = picker.builder;
        dialogBuilder.setPositiveButton("ok", new ColorPickerPositiveListener(picker, okColorPickerListener));
        dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        picker.build().show();
    }

    /**
     * Opens the navigation drawer from the start edge; the View parameter fits a layout onClick
     * handler.
     */
    public void navClick(View view) {

        drawerLayout.openDrawer(Gravity.START);

    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    /**
     * Only errors reach the user, as a toast with the message s; ready, start and the finish
     * states are received but change nothing.
     */
    public class AdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s)
        {

        }

        @Override
        public void onUnityAdsStart(String s)
        {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState)
        {

            if (finishState.equals(UnityAds.FinishState.COMPLETED))
            {

            }
            else if (finishState.equals(UnityAds.FinishState.SKIPPED))
            {

            }
            else if (finishState.equals(UnityAds.FinishState.ERROR))
            {

            }

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            android.widget.Toast.makeText(TranslationActivity.this, s, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

}
