/*
 * Robolectric tests of the theme colour. The drawer's change-theme item opens a colour picker
 * dialog; OK stores the touched colour in the book under key "0" and repaints, and Cancel stores
 * nothing. A stored colour also paints the bars and buttons of the other screens. The helpers work
 * in order: openPicker opens the dialog, touchSwatch finds the ColorPickerView, touches it and
 * reads back the reported colour from a toast, and press clicks a dialog button and drains the
 * looper.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;
import com.galrovel.apps.translator.Activity.Favs.FavsActivity;
import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;
import com.galrovel.apps.translator.Activity.Splash.SplashActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;
import com.google.android.material.navigation.NavigationView;

import app.model.Country;

import io.paperdb.Paper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeColourTest {
    @Before
    public void setUp() {
        App.firstStart();
    }

    @Test
    public void homePickerStoresAndPaintsThePickedColourAndCancelStoresNothing() {
        // The bar's background is a ColorDrawable, so its colour can be compared directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.actionBar);
        int before = ((ColorDrawable) bar.getBackground()).getColor();

        AlertDialog picker = openPicker(main.navView, R.id.changeTheme);
        touchSwatch(picker);
        // Cancel comes after a touch, which shows that touching alone stores and paints nothing.
        press(picker, DialogInterface.BUTTON_NEGATIVE);
        assertNull(Paper.book().read("0"));
        assertEquals(before, ((ColorDrawable) bar.getBackground()).getColor());

        picker = openPicker(main.navView, R.id.changeTheme);
        int picked = touchSwatch(picker);
        // The swatch must differ from the starting colour, or the repaint checks below would pass
        // even if nothing changed.
        assertNotEquals(before, picked);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, (int) Paper.book().read("0"));
        assertEquals(picked, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void translationPickerRestartsTheScreenInThePickedColour() {
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        AlertDialog picker = openPicker(translation.navigationView, R.id.changeTheme);
        int picked = touchSwatch(picker);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertTrue(translation.isFinishing());

        Intent restart = shadowOf(translation).getNextStartedActivity();
        // The activity also started a request with no component, so intents are skipped until the
        // restart intent comes up.
        while (restart.getComponent() == null) {
            restart = shadowOf(translation).getNextStartedActivity(); // past the OCR tab's permission request
        }
        TranslationActivity again = Robolectric.buildActivity(TranslationActivity.class, restart).setup().get();
        assertEquals(picked, ((ColorDrawable) again.findViewById(R.id.actionBarTrans).getBackground()).getColor());
    }

    @Test
    public void aStoredColourPaintsSplashDictionaryFavsWordTranslationAndCountryDetails() {
        int colour = 0xFF00897B;
        // The colour is stored under the theme key before any screen is built, because the screens
        // read it on creation.
        Paper.book().write("0", colour);
        // The book holds a single country under the "icons" key, so the country list below has one
        // row to click.
        Paper.book().write("icons", Collections.singletonList(new Country("Testland", "TL", "Capital", "Region",
                "Subregion", "UTC", "Coin", "1", "10", "1", "2", "100", "", new String[]{"en"}, new String[0], "TLC", "")));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(colour, ((ColorDrawable) splash.findViewById(R.id.splashLay).getBackground()).getColor());
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        assertEquals(colour, ((ColorDrawable) dictionary.findViewById(R.id.actionBarDict).getBackground()).getColor());
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        assertEquals(colour, ((ColorDrawable) favs.findViewById(R.id.actionBarCountFav).getBackground()).getColor());
        OCMTranslationActivity word = Robolectric.buildActivity(OCMTranslationActivity.class).setup().get();
        // This button's background is a GradientDrawable, so gradientColour reads it instead of a
        // ColorDrawable.
        assertEquals(colour, gradientColour(word.findViewById(R.id.translateButOCMT)));

        CountryActivity country = Robolectric.buildActivity(CountryActivity.class).setup().get();
        ListView list = country.findViewById(R.id.listCountries);
        // Clicking row 0 opens the details view for the only country. The idle lets its posted
        // work run before the colour is read.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(colour, gradientColour(country.findViewById(R.id.backgroundCountryDetails)));
    }

    /** Taps the drawer's change-theme item and returns the picker dialog it opens. */
    private static AlertDialog openPicker(NavigationView nav, int item) {
        // performIdentifierAction fires the item's listener as a tap would. The idle lets the
        // dialog show, so getLatestDialog returns it.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Touches the picker's sixth swatch (second row, second column) and returns the colour it reported. */
    private static int touchSwatch(AlertDialog dialog) {
        View picker = find(dialog.getWindow().getDecorView(), com.flask.colorpicker.ColorPickerView.class);
        // The touch goes at 3/8 of the view's width and height. For an 800 by 800 view that is
        // (300, 300).
        float x = picker.getWidth() * 3 / 8f, y = picker.getHeight() * 3 / 8f;
        long now = SystemClock.uptimeMillis();
        // Down and up go to the same point with the same time, which the view takes as a tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker reports the colour as a toast of its decimal int. Opaque ARGB colours are
        // negative, and parseInt still reads them.
        return Integer.parseInt(ShadowToast.getTextOfLatestToast());
    }

    private static void press(AlertDialog dialog, int button) {
        // The button must exist, so the dialog must already be showing.
        dialog.getButton(button).performClick();
        // Drains the handlers posted by the click, such as a restart, before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search through the view tree that returns the first view of the given type, or
     * null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view))
            return view;
        // The instanceof check sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    private static int gradientColour(View view) {
        // getColor() on a GradientDrawable returns a ColorStateList, and its default colour is the
        // solid fill.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }
}
