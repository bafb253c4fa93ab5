/*
 * Home screen that links to the feature screens and the drawer menu, and also runs subscription
 * sales, a native ad overlay and the app-wide theme color. onCreate builds the billing client with
 * this activity as its listener, issues a query through MainSubsQueryListener, requests a native
 * ad, and wires the plan tiles and buy button. The buy button needs the three public SkuDetails
 * fields to be set, which this class never does itself. Purchases delivered to e are acknowledged
 * per SKU. The color under Paper key "0" is applied in onCreate, in onResume and after a pick in
 * the color dialog, and the same key is read by the other screens.
 */
package com.galrovel.apps.translator.Activity.Main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorPickerPositiveListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.navigation.NavigationView;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;
import com.galrovel.apps.translator.R;

import d.a.a.a.c_2;
import d.a.a.a.g_2;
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
import app.billing.main.MainAckCallback;
import app.billing.main.MainAckHandler;
import app.billing.main.MainAckListener;
import app.billing.main.MainAdListener;
import app.billing.main.MainSubsQueryListener;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is passed to the billing client constructor in onCreate, and e overrides the method
 * of the second implemented interface.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, d.a.a.a.h {
    public Button translateButton, dictionaryButton, countryButton;
    public ConstraintLayout headerLayout;
    public ImageView crossAdImage;
    public NavigationView navView;

    public static final int DEFAULT_FLAG = 0;
    public c_2 billingClient;
    /**
     * Loaded from string resources in onCreate; e compares each purchase against these three ids.
     */
    public String monthlySku, threeMonthSku, yearlySku;
    /**
     * Filled in the order monthly, three-month, yearly, before the client query is issued.
     */
    public List<String> skus = new ArrayList<>();
    /**
     * The buy button reports "not ready" until all three are non-null.
     */
    public SkuDetails monthlyDetails, threeMonthDetails, yearlyDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        monthlySku = getString(R.string.monthly_pro_subscription);
        threeMonthSku = getString(R.string.three_monthly_pro_subscription);
        yearlySku = getString(R.string.yearly_pro_subscription);

        skus.add(monthlySku);
        skus.add(threeMonthSku);
        skus.add(yearlySku);

        // billing client that reports purchase updates to this activity
        d.a.a.a.d_2 client = new d.a.a.a.d_2(null, this, this);

        billingClient = client;

        // Issued only after billingClient is assigned and skus is filled.
        client.g(new MainSubsQueryListener(this));

        // setAnimation attaches the jiggle animation to the promo view, and it plays when that
        // view is drawn.
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.jiggle);
        findViewById(R.id.promoActionMain).setAnimation(shakeAnimation);

        // The native ad unit id comes from resources, and the context is checked before the loader
        // builder is made.
        String adID = getString(R.string.native_ad_id);
        o.h(this, "context cannot be null");

        vj2 adsClient = ek2.j.b;
        na adapterFactory = new na();
        Objects.requireNonNull(adsClient);

        sk2 loaderBuilder = (sk2) new bk2(adsClient, this, adID, adapterFactory).b(this, false);

        // A RemoteException here is only logged, so construction goes on and a loader can still be
        // built without MainAdListener attached.
        try {
            loaderBuilder.B5(new f5(new MainAdListener(this)));
        } catch (RemoteException e) {
            k.k3("Failed to add google native ad listener", e);
        }

        // If building the loader fails it stays null, and no ad is loaded.
        AdLoader adLoader = null;

        try {
            adLoader = new AdLoader(this, loaderBuilder.J5());
        } catch (RemoteException e) {
            k.b3("Failed to build AdLoader.", e);
        }

        nm2 requestBuilder = new nm2();
        //for allowing test ad
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // The request is built after the device id has been added to the builder's list.
        km2 adRequest = new km2(requestBuilder);

        // When building the loader failed, the load is skipped and the ad layout simply receives
        // no ad.
        if (adLoader != null) {
            try {
                adLoader.loader.z5(kj2.a(adLoader.context, adRequest));
            } catch (RemoteException e) {
                k.b3("Failed to load ad.", e);
            }
        }

        crossAdImage = findViewById(R.id.crossAdLay);

        ImageView navButton = findViewById(R.id.navBut);

        translateButton = findViewById(R.id.translateMain);
        dictionaryButton = findViewById(R.id.dictionaryMain);
        countryButton = findViewById(R.id.countryMain);

        navView = findViewById(R.id.navMain);

        // subscription plan selection views
        Button buy = findViewById(R.id.subscribeButton);
        ConstraintLayout oneMonthLay = findViewById(R.id.oneMonthLay);
        ConstraintLayout threeMonthsLay = findViewById(R.id.threeMonthsLay);
        ConstraintLayout oneYearLay = findViewById(R.id.oneYearLay);

        // Each plan's green layout is its selection marker, and the buy button picks the SKU by
        // checking which marker is VISIBLE.
        ConstraintLayout greenMonth = findViewById(R.id.greenMonth);
        ConstraintLayout green3Months = findViewById(R.id.green3Months);
        ConstraintLayout greenYear = findViewById(R.id.greenYear);

        ImageView crownMonth = findViewById(R.id.adCrownMonth);
        ImageView crown3Months = findViewById(R.id.adCrown3months);
        ImageView crownYear = findViewById(R.id.adCrownYear);

        // Checks run in order: all three details loaded, then the client call on "subscriptions"
        // must return a result whose field a is 0, then the first visible marker (month, three
        // months, year) picks the details to launch with. If no marker is visible, a click does
        // nothing.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkuDetails monthly = monthlyDetails;
                SkuDetails threeMonthly = threeMonthDetails;
                SkuDetails yearly = yearlyDetails;
                if (monthly != null && threeMonthly != null && yearly != null) {
                    if (billingClient.b("subscriptions").a == 0) {
                        // response code 7: item already owned
                        if (greenMonth.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a builder = new d.a.a.a.f_2.a();
                            builder.b(monthlyDetails);
                            d.a.a.a.f_2 billingFlowParams = builder.a();
                            // Only a result of 7 is reported; any other result code gives no
                            // toast.
                            if (billingClient.d(MainActivity.this, billingFlowParams).a == 7) {
                                Toast.makeText(MainActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (green3Months.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a builder = new d.a.a.a.f_2.a();
                            builder.b(threeMonthDetails);
                            d.a.a.a.f_2 billingFlowParams = builder.a();
                            if (billingClient.d(MainActivity.this, billingFlowParams).a == 7) {
                                Toast.makeText(MainActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (greenYear.getVisibility() == View.VISIBLE) {
                            d.a.a.a.f_2.a builder = new d.a.a.a.f_2.a();
                            builder.b(yearlyDetails);
                            d.a.a.a.f_2 billingFlowParams = builder.a();
                            if (billingClient.d(MainActivity.this, billingFlowParams).a == 7) {
                                Toast.makeText(MainActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Subscriptions not allowed on your device!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Subscriptions not ready!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The three tiles act like radio buttons: each shows its own marker and crown and hides
        // the other two, so after any tile click exactly one marker is visible.
        oneMonthLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenMonth.setVisibility(View.VISIBLE);
                crownMonth.setVisibility(View.VISIBLE);

                green3Months.setVisibility(View.INVISIBLE);
                crown3Months.setVisibility(View.INVISIBLE);

                greenYear.setVisibility(View.INVISIBLE);
                crownYear.setVisibility(View.INVISIBLE);
            }
        });

        threeMonthsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenMonth.setVisibility(View.INVISIBLE);
                crownMonth.setVisibility(View.INVISIBLE);

                green3Months.setVisibility(View.VISIBLE);
                crown3Months.setVisibility(View.VISIBLE);

                greenYear.setVisibility(View.INVISIBLE);
                crownYear.setVisibility(View.INVISIBLE);
            }
        });

        oneYearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenMonth.setVisibility(View.INVISIBLE);
                crownMonth.setVisibility(View.INVISIBLE);

                green3Months.setVisibility(View.INVISIBLE);
                crown3Months.setVisibility(View.INVISIBLE);

                greenYear.setVisibility(View.VISIBLE);
                crownYear.setVisibility(View.VISIBLE);
            }
        });

        // Drawer item taps are routed to onNavigationItemSelected.
        navView.setNavigationItemSelectedListener(this);

        // Must come before the reads of key "0" here and in onResume, onNavigationItemSelected and
        // the color dialog.
        Paper.init(this);

        if (Paper.book().read("0") != null) {
            // The stored value is unboxed into the int parameter, since showColorPicker writes it
            // as an Integer.
            applyThemeColor(Paper.book().read("0"));
        }

        // Closing the ad hides the overlay and swaps in a touch listener returning false, undoing
        // the consuming listener set by showAd so touches on untouchMain are no longer swallowed.
        crossAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.adLayMain).setVisibility(View.GONE);
                RelativeLayout laySide = findViewById(R.id.untouchMain);
                laySide.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also follows onCreate, so on first start the color is applied twice; after that
        // it reapplies whatever is stored each time the screen returns.
        if (Paper.book().read("0") != null) {
            applyThemeColor(Paper.book().read("0"));
        }
    }

    /**
     * This method and the next two take a View so they can serve as layout onClick handlers, and
     * each uses that view's context to start its screen.
     */
    public void openTranslation(View v) {
        startActivity(new Intent(v.getContext(), TranslationActivity.class));
    }

    public void openDictionary(View v) {
        startActivity(new Intent(v.getContext(), DictionaryActivity.class));
    }

    public void countryDetails(View v) {
        startActivity(new Intent(v.getContext(), CountryActivity.class));
    }

    public void navClick(View v) {
        DrawerLayout drawerLayout = findViewById(R.id.drawerMain);
        // Opens the drawer from the start edge, which is the left in left-to-right layouts.
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.changeTheme) {
            if (Paper.book().read("0") != null) {
                showColorPicker(this, Paper.book().read("0"));
            }else{
                // A fixed default seeds the picker when no color has been saved yet.
                showColorPicker(this, 0xFF3E22FF);
            }
        }

        if (menuItem.getItemId() == R.id.privacyPolicyMain) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))));
        }

        if (menuItem.getItemId() == R.id.rateUsMain) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_link))));
        }

        if (menuItem.getItemId() == R.id.shareAppMain) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The share text is a fixed sentence followed by the app link resource.
            String Body = "Download this amazing app i am using \n" + getString(R.string.app_link);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
            intent.putExtra(Intent.EXTRA_TEXT, Body);
            startActivity(intent);
        }

        if (menuItem.getItemId() == R.id.moreAppsMain) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreapps_link))));
        }

        return false;
    }

    /**
     * The color int is round-tripped through a hex string; for example 0xFF3E22FF becomes
     * "#ff3e22ff", which parseColor reads as #AARRGGBB and returns as the same int.
     */
    public final void applyThemeColor(int colorCode) {
        int color = Color.parseColor("#" + Integer.toHexString(colorCode));

        RelativeLayout mainBg = findViewById(R.id.backgroundMain);

        findViewById(R.id.actionBar).setBackgroundColor(color);

        ((GradientDrawable) translateButton.getBackground().mutate()).setColor(color);
        ((GradientDrawable) dictionaryButton.getBackground().mutate()).setColor(color);
        ((GradientDrawable) countryButton.getBackground().mutate()).setColor(color);
        ((GradientDrawable) mainBg.getBackground().mutate()).setColor(color);

        // The drawer needs a header at index 0 containing headerLayNav, and headerLayout is looked
        // up again on every call.
        View header = navView.getHeaderView(0);

        headerLayout = header.findViewById(R.id.headerLayNav);

        headerLayout.setBackgroundColor(color);

    }

    /**
     * super is not called, so back never closes the screen directly; only "Yes" finishes it, and
     * cancelling the dialog or tapping "No" keeps it open.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("Exit")
                .setMessage("Do you want to exit?");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertInfo = alert.show();
    }

    /**
     * The dialog opens at checkedColor with a flower wheel. Confirming stores the color under "0"
     * and applies it at once, while cancelling changes nothing.
     */
    public final void showColorPicker(Context context, int checkedColor) {
        final ColorPickerDialogBuilder picker = new ColorPickerDialogBuilder(context);

        picker.builder.setTitle("Choose background");
        // initialColor is an array, and slot 0 is the color shown as picked when the dialog opens.
        picker.initialColor[0] = checkedColor;
        picker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        // setDensity(16) sets how densely the wheel is filled with color dots.
        picker.colorPickerView.setDensity(16);

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = picker.builder;
        // positive button: stores and applies the picked color
        dialogBuilder.setPositiveButton("ok", new ColorPickerPositiveListener(picker, new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                // The same key "0" is read on every screen.
                Paper.book().write("0", selectedColor);
                applyThemeColor(selectedColor);
            }
        }));
        // negative button
        dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // color-selected listener of the picker view
        picker.colorPickerView.colorChangedListeners.add(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // The color is shown as a signed decimal int, so opaque black 0xFF000000 appears
                // as -16777216.
                Toast.makeText(context, color + "", Toast.LENGTH_SHORT).show();
            }
        });

        // build() assembles the dialog from the builder and the picker view configured above, and
        // show() displays it.
        picker.build().show();
    }

    /**
     * Shows the ad overlay and makes untouchMain return true for every touch, so touches landing
     * on it are consumed until the close button swaps the listener back.
     */
    public void showAd(View v) {
        findViewById(R.id.adLayMain).setVisibility(View.VISIBLE);
        RelativeLayout laySide = findViewById(R.id.untouchMain);
        laySide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void e(g_2 billingResult, List<Purchase> list) {
        // acknowledges purchased subscriptions (purchase state 1) that are not acknowledged yet
        if (billingResult.a == 0 && list != null) {
            // The three checks are separate ifs, not else-if, and each compares the purchase
            // against its own SKU id.
            for (Purchase purchase : list) {
                if (purchase.c().equals(monthlySku) && purchase.a() == 1) {
                    if (!purchase.d()) {
                        String purchaseToken = purchase.b();
                        if (purchaseToken != null) {
                            d.a.a.a.a params = new d.a.a.a.a();
                            params.a = purchaseToken;
                            // For the monthly plan the acknowledgement goes to MainAckListener,
                            // and the toast below shows whether or not an acknowledgement was
                            // needed.
                            billingClient.a(params, new MainAckListener(MainActivity.this));
                        } else {
                            // The exception leaves e at once, so purchases later in the list are
                            // not processed.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                    Toast.makeText(this, "Subscribed to monthly Package!", Toast.LENGTH_SHORT).show();
                }
                if (purchase.c().equals(threeMonthSku) && purchase.a() == 1) {
                    // Unlike the monthly branch, the toast comes before the acknowledgement
                    // request, and the result goes to MainAckCallback.
                    Toast.makeText(this, "Subscribed to three monthly Package!", Toast.LENGTH_SHORT).show();
                    if (!purchase.d()) {
                        String purchaseToken = purchase.b();
                        if (purchaseToken != null) {
                            d.a.a.a.a params = new d.a.a.a.a();
                            params.a = purchaseToken;
                            billingClient.a(params, new MainAckCallback(MainActivity.this));
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
                if (purchase.c().equals(yearlySku) && purchase.a() == 1) {
                    // Same steps as the three-month branch, with MainAckHandler receiving the
                    // acknowledgement result.
                    Toast.makeText(this, "Subscribed to yearly Package!", Toast.LENGTH_SHORT).show();
                    if (!purchase.d()) {
                        String purchaseToken = purchase.b();
                        if (purchaseToken != null) {
                            d.a.a.a.a params = new d.a.a.a.a();
                            params.a = purchaseToken;
                            billingClient.a(params, new MainAckHandler(MainActivity.this));
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
            }
        }
    }
}
