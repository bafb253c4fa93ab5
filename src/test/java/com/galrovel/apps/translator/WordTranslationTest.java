/*
 * Robolectric tests of OCMTranslationActivity opened with the word "hello". The activity
 * translates the word on its own into the default target, then again into each language picked
 * through LanguageActivity. Its speak, copy, share and clear buttons toast on empty text. Setup
 * waits until the first translation has arrived, so every test starts with both text views filled.
 * The click, clip and share helpers come from TranslationTest.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.waitUntil;
import static com.galrovel.apps.translator.TranslationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class WordTranslationTest {
    OCMTranslationActivity activity;

    @Before
    public void openWithHello() throws Exception {
        App.firstStart();
        // The word goes in the "word" extra, the same way the OCR tab passes recognised text.
        activity = Robolectric.buildActivity(OCMTranslationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OCMTranslationActivity.class).putExtra("word", "hello")).setup().get();
        // The screen translates without a button press. The test waits for the glossary's Urdu
        // word before going on.
        waitUntil(() -> activity.toText.getText().toString().equals("ہیلو"));
    }

    @Test
    public void translatesTheWordAtOnceThenIntoThePickedLanguage() throws Exception {
        activity.toLanguage.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The reply uses the key the request names in its "for" extra, as LanguageActivity is
        // expected to answer.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(pick.getStringExtra("for"), "German"));
        assertEquals("German", activity.toLanguage.getText().toString());
        activity.translateButton.performClick();
        waitUntil(() -> activity.toText.getText().toString().equals("hallo"));
    }

    @Test
    public void albanianMalayAndChineseTraditionalAreTranslatedIntoTheirOwnLanguage() throws Exception {
        // Each entry holds a language name and the word "hello" is expected to become in it.
        for (String[] language : new String[][]{{"Albanian", "përshëndetje"}, {"Malay", "helo"}, {"Chinese Traditional", "你好"}}) {
            activity.toLanguage.performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Each result carries the name under the "from" key, and each pass still waits for
            // that language's word in toText.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("from", language[0]));
            activity.translateButton.performClick();
            waitUntil(() -> activity.toText.getText().toString().equals(language[1]));
        }
    }

    @Test
    public void speakCopyShareAndClearWithToastsOnEmptyText() {
        // Urdu is made available to the speech shadow, so the translated text is spoken and not
        // toasted.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ur"));
        activity.speakButton.performClick();
        assertEquals("ہیلو", shadowOf(activity.tts).getLastSpokenText());
        activity.copyButton.performClick();
        // Copy and share use the source word, while speak uses the translation.
        assertEquals("hello", clip(activity));
        activity.shareButton.performClick();
        assertEquals("hello", shared(activity));
        activity.clearButton.performClick();
        // Clearing empties both views, so each button below toasts instead of acting.
        assertEquals("", activity.fromText.getText().toString() + activity.toText.getText());
        clickToasts(activity.speakButton, "Nothing to speak!");
        clickToasts(activity.copyButton, "Nothing to copy!");
        clickToasts(activity.shareButton, "Nothing to share!");
    }
}
