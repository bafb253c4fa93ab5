/*
 * Exercises the dictionary screen, each test on a freshly set-up activity in dict. A speech result
 * fills the word box and triggers a lookup, and the tests then check the copy, share, speak and
 * clear actions on the result. Further tests cover the recognizer and speech-output language codes
 * for Albanian and Malay, the toasts each action gives with nothing typed, and favourites kept in
 * Paper under "fav" and cleared from the drawer. The picker round trip and the hand-off to word
 * translation are covered too. Intents the activity starts are read back through its shadow rather
 * than launched.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;


import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;
import com.galrovel.apps.translator.Activity.Favs.FavsActivity;
import com.galrovel.apps.translator.Activity.Language.LanguageActivity;
import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;

import app.model.StringTriple;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    DictionaryActivity dict;

    @Before
    public void open() {
        App.firstStart();
        dict = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
    }

    /**
     * Clicks by view id and returns the newest toast text. If the click shows no toast, the value
     * is whatever toast came before.
     */
    String toastAfterClick(int id) {
        dict.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void micResultIsLookedUpAndTheResultCopiesSharesSpeaksAndClears() throws Exception {
        // The grant comes before the tap, so the mic reaches the recognizer intent; with nothing
        // picked, the language sent is en.
        shadowOf(dict.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        dict.micButton.performClick();
        Intent speech = shadowOf(dict).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals("en", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Returns RESULT_OK with a one-entry result list, as the recognizer would when it hears
        // "Book".
        shadowOf(dict).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("Book"))));
        assertEquals("Book", dict.wordInput.getText().toString());
        // The lookup finishes after the result arrives, so the test waits for any text to show.
        waitUntil(() -> dict.resultText.length() > 0);
        String result = dict.resultText.getText().toString();
        assertTrue(result, result.contains("a set of printed pages fastened together"));

        assertEquals("Copied to clipboard!", toastAfterClick(R.id.copyButdict));
        ClipboardManager clipboard = (ClipboardManager) dict.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(result, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dict.shareButton.performClick();
        assertEquals(result, shadowOf(dict).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // No text-to-speech language has been made available yet, so speak only toasts; once en is
        // added, the same tap speaks the whole result.
        assertEquals("Language not supported!", toastAfterClick(R.id.speakButdict));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        dict.speakButton.performClick();
        assertEquals(result, shadowOf(dict.tts).getLastSpokenText());

        dict.clearButton.performClick();
        // Joining both fields shows that clear empties the result and the word box together.
        assertEquals("", dict.resultText.getText().toString() + dict.wordInput.getText());
    }

    @Test
    public void albanianAndMalayAreHeardAndSpokenInTheirOwnLanguage() {
        shadowOf(dict.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each pair maps a language name to the code expected for both the recognizer extra and
        // the text-to-speech locale.
        for (String[] language : new String[][]{{"Albanian", "sq"}, {"Malay", "ms"}}) {
            dict.languageChooser.setText(language[0]);
            dict.micButton.performClick();
            assertEquals(language[1], shadowOf(dict).getNextStartedActivity().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
            ShadowTextToSpeech.addLanguageAvailability(new Locale(language[1]));
            // The result text is set directly, so speak has text without a lookup.
            dict.resultText.setText(language[0]);
            dict.speakButton.performClick();
            assertEquals(language[0], shadowOf(dict.tts).getLastSpokenText());
        }
    }

    @Test
    public void withNothingTypedOrFoundEachActionOnlyToasts() {
        // The five actions are tried in turn on an empty screen; each answers with its own toast.
        assertEquals("Nothing to copy!", toastAfterClick(R.id.copyButdict));
        assertEquals("Nothing to share!", toastAfterClick(R.id.shareButdict));
        assertEquals("Nothing to speak!", toastAfterClick(R.id.speakButdict));
        assertEquals("Nothing to favourite!", toastAfterClick(R.id.favButDict));
        assertEquals("Nothing to translate!", toastAfterClick(R.id.translateDict));
        // Null here means no action, translate included, started an activity.
        assertNull(shadowOf(dict).getNextStartedActivity());
    }

    @Test
    public void favouritesAreStoredShownAndClearedFromTheDrawer() {
        dict.wordInput.setText("book");
        assertEquals("Added to favourites!", toastAfterClick(R.id.favButDict));
        dict.wordInput.setText("water");
        assertEquals("Added to favourites!", toastAfterClick(R.id.favButDict));
        List<StringTriple> favs = Paper.book().read("fav");
        // Both words are stored in the order they were added, each tagged English, which is in
        // effect when no language has been picked.
        assertEquals("book water English", favs.get(0).first + " " + favs.get(1).first + " " + favs.get(1).third);

        // Runs the drawer item's handler directly, without opening the drawer.
        dict.navigationView.getMenu().performIdentifierAction(R.id.showFavsDict, 0);
        assertEquals(FavsActivity.class.getName(), shadowOf(dict).getNextStartedActivity().getComponent().getClassName());
        dict.navigationView.getMenu().performIdentifierAction(R.id.clearFavsDict, 0);
        assertEquals("Cleared", ShadowToast.getTextOfLatestToast());
        // Clearing removes the "fav" key itself, so the read gives null, not an empty list.
        assertNull(Paper.book().read("fav"));
    }

    @Test
    public void theLanguageLabelOpensThePickerAndShowsThePick() {
        dict.languageChooser.performClick();
        Intent pick = shadowOf(dict).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the intent the dictionary started, so it sees the same extras.
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, pick).setup().get();
        picker.searchField.setText("Urdu");
        shadowOf(Looper.getMainLooper()).idle();
        // After filtering on Urdu, position 0 is Urdu; the shorter query URD in the picker's own
        // test also matches Kurdish (Kurmanji).
        picker.langsList.performItemClick(null, 0, 0);
        // The picker's own result code and data are delivered back as the answer to the
        // dictionary's request.
        shadowOf(dict).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Urdu", dict.languageChooser.getText().toString());
    }

    @Test
    public void translateOpensWordTranslationWithTheWord() {
        dict.wordInput.setText("water");
        dict.translateButton.performClick();
        Intent word = shadowOf(dict).getNextStartedActivity();
        // The target class and the "word" extra are joined into one string, so one assert checks
        // both.
        assertEquals(OCMTranslationActivity.class.getName() + " water", word.getComponent().getClassName() + " " + word.getStringExtra("word"));
    }
}
