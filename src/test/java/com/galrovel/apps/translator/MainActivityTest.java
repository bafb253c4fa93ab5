/*
 * Tests the home screen. Its three buttons and drawer items start the expected activities or view
 * and send intents, and a tap on one of the three plans marks only that plan. The promo overlay
 * swallows real touches until its close image hides it, and back asks for confirmation before
 * finishing. next turns the latest started intent into a comparable string. tap sends a real down
 * and up through the window, so the overlay can intercept it, which performClick would bypass.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;
import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void open() {
        App.firstStart();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Explicit intents give their class name; others give the action and data URI joined by a
     * space, for example a VIEW action followed by a link. If nothing was started, the intent is
     * null and this throws.
     */
    String next() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void theThreeButtonsOpenTranslationDictionaryAndCountry() {
        main.findViewById(R.id.translateMain).performClick();
        assertEquals(TranslationActivity.class.getName(), next());
        main.findViewById(R.id.dictionaryMain).performClick();
        assertEquals(DictionaryActivity.class.getName(), next());
        main.findViewById(R.id.countryMain).performClick();
        assertEquals(CountryActivity.class.getName(), next());
    }

    @Test
    public void drawerItemsOpenTheLinksAndShareTheApp() {
        // Each pair is a drawer item id and the string resource whose link must arrive as the VIEW
        // intent's data.
        int[][] links = {{R.id.privacyPolicyMain, R.string.privacy_policy_link}, {R.id.rateUsMain, R.string.app_link}, {R.id.moreAppsMain, R.string.moreapps_link}};
        for (int[] link : links) {
            main.navView.getMenu().performIdentifierAction(link[0], 0);
            assertEquals(Intent.ACTION_VIEW + " " + main.getString(link[1]), next());
        }
        main.navView.getMenu().performIdentifierAction(R.id.shareAppMain, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text can carry anything before the link, but it must end with the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getString(R.string.app_link)));
    }

    @Test
    public void aPlanTapHighlightsJustThatPlan() {
        int[] plans = {R.id.oneMonthLay, R.id.threeMonthsLay, R.id.oneYearLay};
        int[][] marks = {{R.id.greenMonth, R.id.adCrownMonth}, {R.id.green3Months, R.id.adCrown3months}, {R.id.greenYear, R.id.adCrownYear}};
        // Taps go 2, 1, 0, so each tap must move the highlight off an already marked plan. Both
        // marks of every plan are checked, and unmarked ones must be INVISIBLE, not GONE.
        for (int tapped : new int[]{2, 1, 0}) {
            main.findViewById(plans[tapped]).performClick();
            for (int plan = 0; plan < 3; plan++) {
                for (int mark : marks[plan]) {
                    assertEquals(plan == tapped ? View.VISIBLE : View.INVISIBLE, main.findViewById(mark).getVisibility());
                }
            }
        }
    }

    void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) sized 80 by 40 gives (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = main.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms at the same point; the idle then runs any click this
        // produced.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showAdBlocksTouchesUntilItsCrossClosesIt() {
        View overlay = main.findViewById(R.id.adLayMain);
        View dictionary = main.findViewById(R.id.dictionaryMain);
        main.findViewById(R.id.promoActionMain).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // A real touch is used here, so the overlay, when visible, gets it before the button does.
        tap(dictionary);
        // Null means the dictionary button never received the tap.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.crossAdImage.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        tap(dictionary);
        assertEquals(DictionaryActivity.class.getName(), next());
    }

    @Test
    public void backAsksToExitAndOnlyYesFinishes() {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog; the screen stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
