/*
 * Robolectric tests of the translate tab in TranslationActivity. They cover typed and spoken text,
 * the language pickers, speech output, copy, share, swap and clear, and the toasts shown on empty
 * or failed input. Translations come back asynchronously, so each check waits on the result text
 * with waitUntil. The static helpers are also used by WordTranslationTest: clickToasts, clip,
 * shared and say.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.fragment;
import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.chat.ui.ChatFragment;
import app.chat.ui.TranslatorFragment;
import com.galrovel.apps.translator.Activity.Language.LanguageActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    /**
     * A new activity is built for each test, so the started-intent queues begin empty.
     */
    TranslationActivity activity;
    /**
     * The translate tab, whose views and tts engine the tests drive.
     */
    TranslatorFragment tab;

    @Before
    public void openTranslateTab() {
        activity = openTranslation();
        tab = fragment(activity, TranslatorFragment.class);
    }

    static TranslationActivity openTranslation() {
        App.firstStart();
        Paper.book().write("", 3); // the OCR points the splash seeds on a first run
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        // Drains the work posted while the tabs are built, so the fragments are ready for lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void clickToasts(View button, String text) {
        button.performClick();
        // Only the latest toast is checked, so an earlier toast from another button cannot pass
        // this.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static String clip(Activity activity) {
        // Reads the first item of the primary clip. If nothing was ever copied, getPrimaryClip()
        // gives null here.
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String shared(Activity activity) {
        // This takes the oldest started intent, so it must be the share and not an earlier start.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    static void say(Activity activity, View mic, String language, String... heard) {
        // RECORD_AUDIO is granted first, because the mic starts the recognizer only with that
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        mic.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The recognizer language is checked as a code, for example "ms" when Malay is the source.
        assertEquals(language, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The results list goes back in order. The tab uses the first entry, as
        // theRecognisedSpeech shows.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
    }

    void translate(String text, String expected) throws InterruptedException {
        tab.fromTextView.setText(text);
        tab.translateButton.performClick();
        // Polls until the result equals the expected text, so a wrong translation shows up as a
        // timeout.
        waitUntil(() -> tab.toTextView.getText().toString().equals(expected));
    }

    @Test
    public void helloBecomesTheGlossarysUrduWordAndAnUnknownWordToasts() throws Exception {
        translate("hello", "ہیلو");
        tab.fromTextView.setText("banana");
        tab.translateButton.performClick();
        // An unknown word only shows the toast, so the test waits for the toast and not for any
        // text.
        waitUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ہیلو", tab.toTextView.getText().toString()); // the last translation stays
    }

    @Test
    public void spacesAndAnAmpersandInTheTextReachTheTranslation() throws Exception {
        // The ampersand stays in the output between the two translated words, so it is not taken
        // as a separator.
        translate("hello & goodbye", "ہیلو & الوداع");
    }

    @Test
    public void malayAlbanianAndChineseTraditionalResolveToTheirOwnCodes() throws Exception {
        // Languages are set by writing their names into the views, the same way a pick would leave
        // them.
        tab.fromLangText.setText("Malay");
        tab.toLangText.setText("Albanian");
        say(activity, tab.voiceButton, "ms", "selamat pagi");
        waitUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())); // the glossary lacks these words
        assertTrue(ShadowToast.showedToast("sq") && ShadowToast.showedToast("ms")); // the codes the screen shows
        // Resetting means the "ms" toast checked next must come from the button click and not from
        // the voice run.
        ShadowToast.reset();
        tab.translateButton.performClick();
        waitUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("ms"));

        tab.toTextView.setText("mirëmëngjes");
        // The engine says a language is missing unless the shadow lists it as available, so
        // Albanian is registered before speaking.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("sq"));
        tab.speakButton.performClick();
        assertEquals("mirëmëngjes", shadowOf(tab.tts).getLastSpokenText());

        tab.fromLangText.setText("English");
        tab.toLangText.setText("Chinese Traditional");
        translate("hello", "你好");
    }

    @Test
    public void leavingATabShutsItsSpeechEngineDown() {
        TextToSpeech translateTts = tab.tts;
        // Passing false moves to the page without animation, so the page change takes effect at
        // once.
        activity.viewPager.setCurrentItem(2, false); // as when the page's scroll has ended
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(translateTts).isShutdown());
        // The chat tab's engine is captured while that tab is showing, and is then expected to be
        // shut down once the pager leaves it.
        TextToSpeech chatTts = fragment(activity, ChatFragment.class).chatAdapter.textToSpeech;
        activity.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(chatTts).isShutdown());
        // The translate tab, shown again, has a live engine. The fragment is looked up again
        // instead of reusing the captured engine.
        assertFalse(shadowOf(fragment(activity, TranslatorFragment.class).tts).isShutdown());
    }

    @Test
    public void thePickedNameIsTheLanguageTranslatedInto() throws Exception {
        tab.toLangText.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LanguageActivity.class.getName(), pick.getComponent().getClassName());
        // The "for" extra names which side the picked language fills. The reply carries the name
        // under that same key.
        assertEquals("to", pick.getStringExtra("for"));
        // A cancelled result is ignored even when it carries a name, so the target stays Urdu.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().putExtra("to", "German"));
        assertEquals("Urdu", tab.toLangText.getText().toString());
        tab.toLangText.performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("to", "French"));
        assertEquals("French", tab.toLangText.getText().toString());
        // The picked language is the one translated into: "hello" gives the French word.
        translate("hello", "bonjour");
    }

    @Test
    public void copyShareSpeakSwapAndClear() throws Exception {
        translate("hello", "ہیلو");
        tab.copyButton.performClick();
        assertEquals("ہیلو", clip(activity));
        tab.shareButton.performClick();
        assertEquals("ہیلو", shared(activity));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ur"));
        tab.speakButton.performClick();
        assertEquals("ہیلو", shadowOf(tab.tts).getLastSpokenText());

        tab.exchangeButton.performClick();
        // Swapping exchanges both the language names and the hints of the two text views.
        assertEquals("Urdu English", tab.fromLangText.getText() + " " + tab.toLangText.getText());
        assertEquals("Urdu English", tab.fromTextView.getHint() + " " + tab.toTextView.getHint());
        // Only Urdu was made available to the speech shadow, so speaking with English as the
        // target toasts instead.
        clickToasts(tab.speakButton, "Language not supported!");

        tab.clearButton.performClick();
        // Clearing empties both text views, and every button below then toasts instead of acting.
        assertEquals("", tab.fromTextView.getText().toString() + tab.toTextView.getText());
        clickToasts(tab.copyButton, "Nothing to copy!");
        clickToasts(tab.shareButton, "Nothing to share!");
        clickToasts(tab.speakButton, "Nothing to speak!");
        clickToasts(tab.translateButton, "Nothing to Translate!");
    }

    @Test
    public void theRecognisedSpeechIsTranslated() throws Exception {
        say(activity, tab.voiceButton, "en", "good morning", "good mourning");
        // Of the two recognised phrases, only the first is put into the source view.
        assertEquals("good morning", tab.fromTextView.getText().toString());
        waitUntil(() -> tab.toTextView.getText().toString().equals("اچھا صبح"));
    }
}
