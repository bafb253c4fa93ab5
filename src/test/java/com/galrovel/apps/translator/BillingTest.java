/*
 * Drives the billing flows of the main, translation and OCR screens through each screen's billing
 * client, cast to d_2. testPurchase delivers a purchase, and client.flows is read after each
 * subscribe tap to see which SKU was launched. Each test starts from App.firstStart. Toasts show
 * each step's outcome, and idle() runs the main looper so that queued setup, details and
 * acknowledgement answers arrive.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.fragment;
import static com.galrovel.apps.translator.App.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.chat.ui.ChatFragment;
import app.chat.ui.OcmTranslationFragment;
import app.country.details.CurrencyConverterFragment;

import com.android.billingclient.api.Purchase;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import d.a.a.a.d_2;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Before
    public void setUp() {
        App.firstStart();
    }

    @Test
    public void subscribeLaunchesTheSelectedPlanOnceDetailsLoadAndRefusesAnOwnedOne() {
        // Not yet made visible, so the client's setup and details answers still wait on the looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        d_2 client = (d_2) main.billingClient;
        main.findViewById(R.id.subscribeButton).performClick();
        // A tap before idle() finds no details loaded, so the screen shows a toast and launches
        // nothing.
        assertEquals("Subscriptions not ready!", ShadowToast.getTextOfLatestToast());
        assertTrue(client.flows.isEmpty());

        // Lets the queued setup and details answers arrive. After this a selected plan can be
        // launched.
        idle();
        // Tapping the three-month layout before subscribing decides which SKU the flow is launched
        // with.
        main.findViewById(R.id.threeMonthsLay).performClick();
        main.findViewById(R.id.subscribeButton).performClick();
        assertEquals(1, client.flows.size());
        assertEquals(main.threeMonthSku, client.flows.get(0).a.getSku());

        // Once the three-month SKU is owned, a second tap is refused with a toast, and flows keeps
        // its single entry.
        client.testPurchase(new Purchase(1, "token", main.threeMonthSku, false));
        main.findViewById(R.id.subscribeButton).performClick();
        assertEquals("Subscription already purchased!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, client.flows.size());
    }

    @Test
    public void aSetPurchaseIsAcknowledgedAndOneWithoutTokenThrows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        d_2 client = (d_2) main.billingClient;
        client.testPurchase(new Purchase(1, "token", main.monthlySku, false));
        // The subscription toast comes straight from testPurchase. The acknowledgement toast
        // appears only after idle() lets the acknowledge answer run.
        assertEquals("Subscribed to monthly Package!", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("Acknowledged!", ShadowToast.getTextOfLatestToast());
        assertTrue(client.owned.get(0).d());

        // TranslationActivity loads its details through its own setup listener before a purchase.
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        idle();
        d_2 translationClient = (d_2) translation.billingClient;
        translation.findViewById(R.id.subscribeButton).performClick();
        // With no plan tapped first, the translation screen launches its monthly SKU.
        assertEquals(translation.monthlySubId, translationClient.flows.get(0).a.getSku());
        // A purchase with a null token throws from inside testPurchase with this message. The
        // yearly toast asserted next was still shown, so that toast comes before the step that
        // throws.
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () ->
                translationClient.testPurchase(new Purchase(1, null, translation.yearlySubId, false)));
        assertEquals("Purchase token must be set", thrown.getMessage());
        assertEquals("Subscribed to yearly Package!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidTheChatTabAndMicAndTheCurrencyTabAndConvertShowTheAdOverlay() {
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        idle();
        View overlay = translation.findViewById(R.id.adLayTranslation);
        // Tab 2 is the chat page. Without a purchase, selecting it shows the ad overlay, and its
        // cross hides it again.
        translation.tabLayout.getTabAt(2).view.performClick();
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.findViewById(R.id.crossAdLay).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // A mic tap while unpaid brings the overlay back.
        fragment(translation, ChatFragment.class).micFromButton.performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        CountryActivity country = Robolectric.buildActivity(CountryActivity.class).setup().get();
        idle();
        overlay = country.findViewById(R.id.adLayCount);
        // The country screen behaves the same way: tab 1 shows the overlay, and the convert button
        // brings it back after the cross.
        country.tabLayout.getTabAt(1).view.performClick();
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.findViewById(R.id.crossAdLay).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        fragment(country, CurrencyConverterFragment.class).convertButton.performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void buyingOcrCoinsAddsAHundredPoints() {
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        idle();
        OcmTranslationFragment ocr = fragment(translation, OcmTranslationFragment.class);
        d_2 client = (d_2) ocr.billingClient;
        // The pro OCR switch shows the proOCRLay panel, whose getProOcr button launches the OCR
        // coin SKU.
        ocr.proOcrSwitch.performClick();
        assertEquals(View.VISIBLE, translation.findViewById(R.id.proOCRLay).getVisibility());
        translation.findViewById(R.id.getProOcr).performClick();
        assertEquals(ocr.proOcrSkuId, client.flows.get(0).a.getSku());

        // The coins are credited at once, stored and shown before idle() lets the acknowledgement
        // run.
        client.testPurchase(new Purchase(1, "token", ocr.proOcrSkuId, false));
        assertEquals("Purchased OCR coins!", ShadowToast.getTextOfLatestToast());
        // firstStart stored 0 here, so 100 is the whole amount one purchase adds.
        assertEquals(100, (int) Paper.book().read(""));
        assertEquals("100", ocr.pointsText.getText().toString());
        idle();
        assertEquals("Acknowledged!", ShadowToast.getTextOfLatestToast());
    }
}
