/*
 * Runs a three-tab screen (details, currency, travel guide) in a ViewPager with a navigation
 * drawer, a theme colour picker, banner and interstitial ads with a Unity Ads fallback, and a
 * subscription paywall. onCreate wires everything up. It starts the ad loads, creates the billing
 * client with this activity as two of its arguments, sizes the adaptive banner, attaches the pager
 * adapter to the tabs, and installs listeners for the plan cards and the subscribe button. The
 * theme colour is shared through the Paper key "0": the picker writes it, and applyThemeColor and
 * the tab listener read it to tint the tabs, action bar and drawer header. Back handling and tab
 * selection both consult Paper keys and the selected tab position, and tab selection can raise the
 * ad overlay through showAdLayout.
 */
package com.galrovel.apps.translator.Activity.Country;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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

import app.translator.ui.DetailsPagerAdapter;
import app.country.billing.MonthlyAcknowledgeToastListener;
import app.country.billing.YearlyAcknowledgeToastListener;
import app.country.billing.ThreeMonthAcknowledgeToastListener;
import app.country.billing.SubscriptionPurchaseListener;
import app.country.details.CountryListFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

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

import d.a.a.a.c_2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own drawer item listener and its own Unity Ads initialization listener. onCreate
 * also passes it twice to the constructor of the client stored in billingClient.
 */
public class CountryActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, d.a.a.a.h, IUnityAdsInitializationListener {

    public DrawerLayout drawerLayout;
    public FrameLayout adFrame;
    public AdView bannerAdView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DetailsPagerAdapter pagerAdapter;
    public NavigationView navigationView;
    /**
     * Loaded once in onCreate. onBackPressed shows it only when isLoaded() is true, and its
     * failure listener switches to a Unity interstitial instead.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shows the ad overlay and gives the untouchCount layer a touch listener that returns true, so
     * it consumes every touch and blocks the views beneath. The close button listener in onCreate
     * reverses both steps by hiding the overlay and returning false from the same layer.
     */
    public void showAdLayout() {
        findViewById(R.id.adLayCount).setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = findViewById(R.id.untouchCount);
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Builds a flower-style colour wheel dialog preset to clr. Each live change toasts the raw int
     * value, OK saves and applies the chosen colour at once, and cancel only closes the dialog.
     */
    public final void showColorPicker(final Context context, int clr) {
        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
        builder.builder.setTitle("Choose background");
        // Index 0 of the builder's initial colour array is the colour the wheel opens on.
        builder.initialColor[0] = clr;
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.colorPickerView.setDensity(16);
        builder.colorPickerView.colorChangedListeners.add(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                Toast.makeText(context, "" + selectedColor, Toast.LENGTH_SHORT).show();
            }
        });
        ColorPickerClickListener positiveListener = new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                // The colour is persisted before it is applied because applyThemeColor re-reads
                // key "0" for the tab text and first-tab icon. In the reverse order those would
                // show the previous colour.
                Paper.book().write("0", selectedColor);
                applyThemeColor(selectedColor);
            }
        };
        AlertDialog.Builder dialogBuilder = builder.builder;
        ColorPickerPositiveListener positiveClickListener = new ColorPickerPositiveListener(builder, positiveListener);
        dialogBuilder.setPositiveButton("ok", positiveClickListener);
        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        dialogBuilder.setNegativeButton("cancel", negativeClickListener);
        builder.build().show();
    }

    public c_2 billingClient;
    /**
     * Holds the three plan IDs in month, three-month, year order once onCreate has filled it. The
     * subscribe button refuses to start a flow until all three SkuDetails fields below are
     * non-null.
     */
    public List<String> subscriptionIds = new ArrayList<>();
    public String monthlySubId, threeMonthSubId, yearlySubId;
    public SkuDetails monthlySku, threeMonthSku, yearlySku;

    //On purchases Updated Called
    @Override
    public void e(d.a.a.a.g_2 billingResult, List<Purchase> list) {
        // Walks the reported purchases only when the result's a field is 0 and the list is
        // non-null. Each purchase is compared by c() against all three plan IDs, and only those
        // whose a() equals 1 are handled.
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {
                // For a plan match whose d() is false, the token from b() is placed in a new
                // parameter object and passed to billingClient.a together with that plan's own
                // toast listener. Example: one yearly purchase with a() = 1 and d() false shows
                // the yearly toast and then passes its token, while a() = 2 skips it entirely.
                if (purchase.c().equals(monthlySubId) && purchase.a() == 1) {
                    if (!purchase.d()) {
                        //not acknowledged
                        String purchaseToken = purchase.b();
                        // A null token throws IllegalArgumentException, which also abandons any
                        // later purchases in the same list.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        billingClient.a(acknowledgeParams, new MonthlyAcknowledgeToastListener(this));
                    }
                    Toast.makeText(this, "Subscribed to monthly Package!", Toast.LENGTH_SHORT).show();
                }
                // Unlike the monthly branch, this branch shows its toast before the token is
                // handed on. The order only changes when the toast appears relative to that call.
                if (purchase.c().equals(threeMonthSubId) && purchase.a() == 1) {
                    Toast.makeText(this, "Subscribed to three monthly Package!", Toast.LENGTH_SHORT).show();
                    if (!purchase.d()) {
                        //not acknowledged
                        String purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        billingClient.a(acknowledgeParams, new ThreeMonthAcknowledgeToastListener(this));
                    }
                }
                if (purchase.c().equals(yearlySubId) && purchase.a() == 1) {
                    Toast.makeText(this, "Subscribed to yearly Package!", Toast.LENGTH_SHORT).show();
                    if (!purchase.d()) {
                        //not acknowledged
                        String purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        billingClient.a(acknowledgeParams, new YearlyAcknowledgeToastListener(this));
                    }
                }
            }
        }
    }

    /**
     * Registered with UnityAds in onCreate. Only errors reach the user, as a toast of the SDK's
     * message; start, ready and finish events change no state.
     */
    public class AdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            if (result.equals(UnityAds.FinishState.COMPLETED) || result.equals(UnityAds.FinishState.SKIPPED)) {
            } else if (result.equals(UnityAds.FinishState.ERROR)) {
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Toast.makeText(CountryActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the theme item does anything: it opens the picker seeded with the saved colour, or with
     * opaque 0xFF3E22FF when key "0" is unset. Returning false means NavigationView does not mark
     * the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.changeThemeCountry) {
            if (Paper.book().read("0") != null)
                showColorPicker(this, Paper.book().read("0"));
            else
                showColorPicker(this, 0xFF3E22FF);
        }
        return false;
    }

    /**
     * On the first tab, a stored "opened" key means a detail view is showing. Back then re-enables
     * touches on untouchDetails, clears the key, shows the list again and swaps a fresh
     * CountryListFragment into the frame instead of leaving. Without the key the activity finishes
     * normally and shows the interstitial if it is loaded. On any other tab, back only returns to
     * tab 0.
     */
    @Override
    public void onBackPressed() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            // Initializes Paper before the first read in this method.
            Paper.init(this);
            if (Paper.book().read("opened") != null) {
                RelativeLayout relativeLayout = findViewById(R.id.untouchDetails);
                relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                Paper.book().delete("opened");
                findViewById(R.id.listCountries).setVisibility(View.VISIBLE);
                FragmentTransaction countryListFragment = getSupportFragmentManager().beginTransaction();
                countryListFragment.replace(R.id.counttryDetailFrame, new CountryListFragment());
                countryListFragment.commit();
            } else {
                super.onBackPressed();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        } else if (tabLayout.getSelectedTabPosition() != 0) {
            // Selecting tab 0 fires onTabSelected, which restyles it as the highlighted left tab
            // and clears the other two backgrounds.
            tabLayout.selectTab(tabLayout.getTabAt(0), true);
        } else {
            super.onBackPressed();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstetial_ad_id));
        // Loading starts here so that isLoaded() can already be true by the time onBackPressed
        // checks it.
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        UnityAds.addListener(new AdsListener());
        // The listener is added before initialize so that Unity events from initialization onward
        // reach AdsListener. The initialization callbacks come back to this activity, where they
        // are empty.
        UnityAds.initialize(CountryActivity.this, getString(R.string.unity_game_id), false, CountryActivity.this);
        //Billing START
        monthlySubId = getString(R.string.monthly_pro_subscription);
        threeMonthSubId = getString(R.string.three_monthly_pro_subscription);
        yearlySubId = getString(R.string.yearly_pro_subscription);
        // The order of the three IDs here follows the month, three-month, year layout of the plan
        // cards.
        subscriptionIds.add(monthlySubId);
        subscriptionIds.add(threeMonthSubId);
        subscriptionIds.add(yearlySubId);
        // The client is stored in the field before g is called with a listener that also holds
        // this activity. The purchase callback e, the subscribe button and the tab listener all
        // use billingClient, so it must be set first.
        d.a.a.a.d_2 billingClientImpl = new d.a.a.a.d_2(null, this, this);
        billingClient = billingClientImpl;
        billingClientImpl.g(new SubscriptionPurchaseListener(this));
        // Plays the jiggle animation on the promo action view to draw attention to it.
        findViewById(R.id.promoActionMainCount).setAnimation(AnimationUtils.loadAnimation(this, R.anim.jiggle));
        //Billing END
        drawerLayout = findViewById(R.id.drawerCountry);
        navigationView = findViewById(R.id.navCountry);
        adFrame = findViewById(R.id.adFrameCount);

        // Display an ad.
        bannerAdView = new AdView(CountryActivity.this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_id));
        adFrame.addView(bannerAdView);
        // Start loading the ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Get adaptive ad size and set it on the ad view.
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive size has to be set before loadAd, because an AdView cannot load
        // without an ad size.
        AdSize build = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(build);
        bannerAdView.loadAd(adRequest);

        viewPager = findViewById(R.id.viewPagerCount);
        tabLayout = findViewById(R.id.tabCount);
        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates the tabs from the adapter's pages. The getTabAt(0..2) calls
        // below therefore rely on the adapter supplying at least three pages.
        tabLayout.setupWithViewPager(viewPager);

        // The close button hides the overlay and makes the untouch layer pass touches through
        // again, undoing showAdLayout.
        findViewById(R.id.crossAdLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.adLayCount).setVisibility(View.GONE);
                RelativeLayout relativeLayout = findViewById(R.id.untouchCount);
                relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });

        Button subscribeButton = findViewById(R.id.subscribeButton);
        ConstraintLayout oneMonthLay = findViewById(R.id.oneMonthLay);
        ConstraintLayout threeMonthsLay = findViewById(R.id.threeMonthsLay);
        ConstraintLayout oneYearLay = findViewById(R.id.oneYearLay);
        // The green highlight layers and crown icons mark the chosen plan. The subscribe button
        // reads these visibilities to decide which SkuDetails to use.
        final ConstraintLayout greenMonth = findViewById(R.id.greenMonth);
        final ConstraintLayout green3Months = findViewById(R.id.green3Months);
        final ConstraintLayout greenYear = findViewById(R.id.greenYear);
        final ImageView adCrownMonth = findViewById(R.id.adCrownMonth);
        final ImageView adCrown3months = findViewById(R.id.adCrown3months);
        final ImageView adCrownYear = findViewById(R.id.adCrownYear);

        // When the AdMob interstitial fails to load, a Unity interstitial is shown straight away
        // if its placement is ready, rather than waiting for a back press.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                CountryActivity countryActivity = CountryActivity.this;
                String interstatialUnityId = countryActivity.getString(R.string.unity_interstetial_ad_id);
                if (UnityAds.isReady(interstatialUnityId)) {
                    UnityAds.show(countryActivity, interstatialUnityId);
                }
            }
        });

        // Three gates apply in order: all three SkuDetails must be non-null,
        // billingClient.b("subscriptions") must return a == 0, and then the first visible green
        // layer picks the plan. A flow result whose a equals 7 gives the already-purchased toast.
        // If no green layer is visible, the tap does nothing.
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthlySku != null && threeMonthSku != null && yearlySku != null) {
                    if (billingClient.b("subscriptions").a == 0) {
                        //Subscriptions supported
                        if (greenMonth.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a flowParamsBuilder = new d.a.a.a.f_2.a();
                            flowParamsBuilder.b(monthlySku);
                            d.a.a.a.f_2 billingFlowParams = flowParamsBuilder.a();
                            if (billingClient.d(CountryActivity.this, billingFlowParams).a == 7) {
                                //subscription already purchased
                                Toast.makeText(CountryActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (green3Months.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a flowParamsBuilder = new d.a.a.a.f_2.a();
                            flowParamsBuilder.b(threeMonthSku);
                            d.a.a.a.f_2 billingFlowParams = flowParamsBuilder.a();
                            if (billingClient.d(CountryActivity.this, billingFlowParams).a == 7) {
                                //subscription already purchased
                                Toast.makeText(CountryActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (greenYear.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a flowParamsBuilder = new d.a.a.a.f_2.a();
                            flowParamsBuilder.b(yearlySku);
                            d.a.a.a.f_2 billingFlowParams = flowParamsBuilder.a();
                            if (billingClient.d(CountryActivity.this, billingFlowParams).a == 7) {
                                //subscription already purchased
                                Toast.makeText(CountryActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        //Subscriptions not supported
                        Toast.makeText(CountryActivity.this, "Subscriptions not allowed on your device!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Not loaded yet
                    Toast.makeText(CountryActivity.this, "Subscriptions not ready!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each plan card makes its own highlight and crown visible and hides the other two. After
        // any card tap exactly one green layer is visible, so the subscribe button's if-else chain
        // is unambiguous.
        oneMonthLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenMonth.setVisibility(View.VISIBLE);
                adCrownMonth.setVisibility(View.VISIBLE);
                green3Months.setVisibility(View.INVISIBLE);
                adCrown3months.setVisibility(View.INVISIBLE);
                greenYear.setVisibility(View.INVISIBLE);
                adCrownYear.setVisibility(View.INVISIBLE);
            }
        });
        threeMonthsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenMonth.setVisibility(View.INVISIBLE);
                adCrownMonth.setVisibility(View.INVISIBLE);
                green3Months.setVisibility(View.VISIBLE);
                adCrown3months.setVisibility(View.VISIBLE);
                greenYear.setVisibility(View.INVISIBLE);
                adCrownYear.setVisibility(View.INVISIBLE);
            }
        });
        oneYearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenMonth.setVisibility(View.INVISIBLE);
                adCrownMonth.setVisibility(View.INVISIBLE);
                green3Months.setVisibility(View.INVISIBLE);
                adCrown3months.setVisibility(View.INVISIBLE);
                greenYear.setVisibility(View.VISIBLE);
                adCrownYear.setVisibility(View.VISIBLE);
            }
        });

        // The tab listener is installed later and does not run for the initially selected tab, so
        // tab 0 gets its left-rounded background here.
        setTabBackground(R.drawable.ic_left_rounded_rect, 0);

        // Icons must be set before applyThemeColor runs, because it tints tab 0's icon and would
        // fail on a null icon.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_country_details);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_exchange);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_travel_guide);
        // Restores the saved theme colour, if any, on every creation of the activity.
        if (Paper.book().read("0") != null)
            applyThemeColor(Paper.book().read("0"));
        navigationView.setNavigationItemSelectedListener(this);
        // Tabs are identified by their text, so renaming a page title in the adapter silently
        // stops the restyling. Each branch clears the other two backgrounds, gives its own tab the
        // left, middle or right shape, and tints its icon with the saved colour or colorAccent.
        // The Currency and Travel Guide branches raise the ad overlay when the collection in
        // billingClient.e("subs").a is empty.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Multiplying with white leaves the icon's own colours unchanged, which removes
                // the tint applied when the tab was selected.
                Drawable tbdl = tab.getIcon();
                //noinspection ConstantConditions
                tbdl.setColorFilter(getResources().getColor(R.color.gnt_white), PorterDuff.Mode.MULTIPLY);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().equalsIgnoreCase("Currency")) {
                    if (billingClient.e("subs").a.isEmpty()) {
                        showAdLayout();
                    }
                    resetTabBackground(0);
                    resetTabBackground(2);
                    setTabBackground(R.drawable.ic_rounded_rect, 1);

                    if (Paper.book().read("0") != null)
                        //noinspection ConstantConditions
                        tabLayout.getTabAt(1).getIcon().setColorFilter(Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
                    else
                        //noinspection ConstantConditions
                        tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                } else if (tab.getText().toString().equalsIgnoreCase("Details")) {
                    resetTabBackground(1);
                    resetTabBackground(2);
                    setTabBackground(R.drawable.ic_left_rounded_rect, 0);

                    if (Paper.book().read("0") != null)
                        //noinspection ConstantConditions
                        tabLayout.getTabAt(0).getIcon().setColorFilter(Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
                    else
                        //noinspection ConstantConditions
                        tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                } else {
                    if (tab.getText().toString().equalsIgnoreCase("Travel Guide")) {
                        if (billingClient.e("subs").a.isEmpty()) {
                            showAdLayout();
                        }
                        resetTabBackground(1);
                        resetTabBackground(0);
                        setTabBackground(R.drawable.ic_right_rounded_rect, 2);

                        if (Paper.book().read("0") != null)
                            //noinspection ConstantConditions
                            tabLayout.getTabAt(2).getIcon().setColorFilter(Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
                        else
                            //noinspection ConstantConditions
                            tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
        });
    }

    /**
     * Nothing here waits for initialization to finish; the fallback path checks UnityAds.isReady
     * before showing.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The View parameter matches the signature a layout onClick attribute requires. The drawer
     * opens from the start edge.
     */
    public void openDrawer(View view) {
        drawerLayout.openDrawer(Gravity.START);
    }

    public void showAd(View view) {
        showAdLayout();
    }

    /**
     * mutate() gives this tab background its own drawable state, so recolouring it leaves other
     * users of the same resource untouched. The cast requires the background to be a
     * GradientDrawable.
     */
    public final void applyThemeColor(int appliedColor) {
        ((GradientDrawable) tabLayout.getBackground().mutate()).setColor(appliedColor);

        // Example: 0xFF3E22FF becomes "ff3e22ff", and with the "#" prefix parseColor reads it as
        // ARGB with full alpha.
        findViewById(R.id.actionBarCount).setBackgroundColor(Color.parseColor("#" + Integer.toHexString(appliedColor)));
        // Tab text and the tab-0 icon use the stored colour rather than the argument. Coming from
        // the picker they match because the colour is saved before this call. The first tint
        // argument is the normal text colour and the second is the selected text colour.
        if (Paper.book().read("0") != null) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.gnt_white), (int) Paper.book().read("0"));
            tabLayout.getTabAt(0).getIcon().setColorFilter(Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
        } else {
            tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        }

        // The drawer header is looked up through header view 0 each time, so the layout must
        // contain headerLayNav inside it.
        ConstraintLayout appliedColorNav = navigationView.getHeaderView(0).findViewById(R.id.headerLayNav);
        appliedColorNav.setBackgroundColor(appliedColor);
    }

    /**
     * Reaches into TabLayout's own views: child 0 is the tab strip and its children are the
     * per-tab views, cast to LinearLayout. position must be a valid tab index, or getChildAt
     * returns null and the call fails.
     */
    public void setTabBackground(int resource, int position) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabLinearLayout = (LinearLayout) tabStrip.getChildAt(position);
        tabLinearLayout.setBackgroundResource(resource);
    }

    /**
     * Clears a tab's shaped background by painting it transparent, using the same child lookup and
     * index rule as setTabBackground.
     */
    public void resetTabBackground(int position) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout tabLinearLayout = (LinearLayout) tabStrip.getChildAt(position);
        tabLinearLayout.setBackgroundColor(getResources().getColor(R.color.gnt_transparent));
    }
}
