/*
 * Tests the currency tab of the country screen as a paying subscriber. openPaid builds the
 * activity, hands a monthly purchase to the billing objects of both the activity and the fragment,
 * and selects the second tab. pick then chooses a currency from a drop-down list by its shown
 * name, and convert types an amount, taps convert and waits for a result. The fields activity and
 * converter are set only by openPaid, so each test calls it before anything else.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.fragment;
import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.country.details.CurrencyConverterFragment;
import com.android.billingclient.api.Purchase;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import d.a.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {
    /**
     * Null until openPaid runs; pick and convert rely on converter being set.
     */
    CountryActivity activity;
    CurrencyConverterFragment converter;

    @Before
    public void setUp() {
        App.firstStart();
    }

    /** Opens the Currency tab as a subscriber. */
    void openPaid() {
        activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        converter = fragment(activity, CurrencyConverterFragment.class);
        // One purchase under the activity's monthly subscription id is built here and passed to
        // both billing objects below.
        Purchase paid = new Purchase(1, "token", activity.monthlySubId, false);
        ((d_2) activity.billingClient).testPurchase(paid);
        ((d_2) converter.billingManager).testPurchase(paid);
        // Tab 1 holds the converter; idling lets the pager bring up the fragment's view before any
        // test touches it.
        activity.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Opens the list by tapping its label, then walks every position and scrolls each into view,
     * since getChildAt reaches only laid-out rows. The child index is offset by the first visible
     * position: with rows 3 to 8 on screen, position 5 is child 2. Fails with the name when no row
     * matches.
     */
    void pick(TextView label, ListView list, String name) {
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (text(row.findViewById(R.id.tvCountry)).equals(name)) {
                list.performItemClick(row, i, i);
                // Picking hides the list; a tap on the dimmed layer behind it closes that too.
                converter.transLayout.performClick();
                return;
            }
        }
        fail(name);
    }

    /**
     * The wait ends as soon as any text appears in toInput, so it cannot tell a new result from an
     * old one. Each test here calls it at most once.
     */
    void convert(String amount) throws InterruptedException {
        converter.fromInput.setText(amount);
        converter.convertButton.performClick();
        waitUntil(() -> !text(converter.toInput).isEmpty());
    }

    @Test
    public void listHasOneCurrencyPerCountryAndPaidConvertWritesTwoDecimals() throws Exception {
        openPaid();
        // Six entries, the same count as the country list, one currency for each country.
        waitUntil(() -> converter.fromCurrencyList.getCount() == 6);
        // Before any pick, the labels show Euro as the source and Indian Rupee as the target.
        assertEquals("Euro", text(converter.fromLanguageText));
        assertEquals("Indian Rupee", text(converter.toLanguageText));
        pick(converter.fromLanguageText, converter.fromCurrencyList, "British Pound");
        pick(converter.toLanguageText, converter.toCurrencyList, "Japanese Yen");
        assertEquals("British Pound", text(converter.fromLanguageText));
        convert("3");
        // The expected text keeps the trailing zero, so the result is written with exactly two
        // decimals and not as a plain number.
        assertEquals("562.50", text(converter.toInput));
        // An amount that is no number ends the conversion with the old result cleared.
        converter.fromInput.setText(".");
        converter.convertButton.performClick();
        // The wait here is for the field to empty, because the failed conversion clears the 562.50
        // left from before.
        waitUntil(() -> text(converter.toInput).isEmpty());
    }

    @Test
    public void copyShareSwapAndClearActOnTheResult() throws Exception {
        openPaid();
        waitUntil(() -> converter.fromCurrencyList.getCount() == 6);
        convert("2");
        assertEquals("177.78", text(converter.toInput));
        converter.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the exact result text, with no label or units.
        assertEquals("177.78", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        converter.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("177.78", share.getStringExtra(Intent.EXTRA_TEXT));
        // Swapping exchanges the two currency labels; the defaults are now reversed.
        converter.exchangeButton.performClick();
        assertEquals("Indian Rupee", text(converter.fromLanguageText));
        assertEquals("Euro", text(converter.toLanguageText));
        converter.clearButton.performClick();
        // Both fields are joined into one string, so a single assert proves each is empty.
        assertEquals("", text(converter.fromInput) + text(converter.toInput));
        // After clear there is no result, so copy only toasts.
        converter.copyButton.performClick();
        assertEquals("Nothing to copy!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void convertNeedsAnAmountAndListedCurrencies() throws Exception {
        // The list load is held back, so the labels still read "From" and "To".
        List<Runnable> held = new ArrayList<>();
        // The executor only stores tasks in held and never runs them, so the currency load stays
        // pending for the rest of the test.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        openPaid();
        converter.convertButton.performClick();
        // With no amount, this check fires before any currency lookup.
        assertEquals("Field empty!", ShadowToast.getTextOfLatestToast());
        converter.fromInput.setText("5");
        converter.convertButton.performClick();
        // With an amount but no loaded currencies, the labels name no listed currency, and no
        // result is written.
        assertEquals("No Such Currency Found!", ShadowToast.getTextOfLatestToast());
        assertTrue(text(converter.toInput).isEmpty());
    }
}
