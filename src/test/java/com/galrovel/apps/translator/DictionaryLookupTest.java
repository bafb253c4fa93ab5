/*
 * Checks dictionary lookups made with the search button. A known word shows its definition,
 * example and verb sense, an unknown word shows a not-found message, and an empty box only toasts.
 * A word whose entry lacks a pronunciation, or lacks an example for one sense, still lists its
 * meanings. search types the word and taps search without waiting, so each check waits on
 * resultText.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.waitUntil;
import static com.galrovel.apps.translator.TranslationTest.*;
import static org.junit.Assert.*;

import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryLookupTest {
    static void search(DictionaryActivity activity, String word) {
        activity.wordInput.setText(word);
        activity.findViewById(R.id.searchButDict).performClick();
    }

    @Test
    public void knownWordShowsItsEntryUnknownIsNotFoundEmptyToasts() throws Exception {
        App.firstStart();
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        search(activity, "Book");
        waitUntil(() -> activity.resultText.getText().toString().contains("a set of printed pages fastened together inside a cover"));
        String shown = activity.resultText.getText().toString();
        // Each section is a heading line followed by its text, so these checks fix the newline
        // layout as well as the content.
        assertTrue(shown, shown.contains("Example\nshe is reading a book about birds"));
        assertTrue(shown, shown.contains("Verb\nDefinition:\nto arrange in advance"));

        search(activity, "banana");
        // The not-found message replaces the previous entry entirely, so equality is checked, not
        // containment.
        waitUntil(() -> activity.resultText.getText().toString().equals("No Such Word Found!"));

        activity.wordInput.setText("");
        // clickToasts comes from TranslationTest's static helpers; with an empty box the tap only
        // shows a toast.
        clickToasts(activity.findViewById(R.id.searchButDict), "Nothing to search!");
    }

    @Test
    public void aWordWithoutPronunciationOrWithASenseWithoutExampleStillShowsItsMeanings() throws Exception {
        App.firstStart();
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        search(activity, "rain");
        waitUntil(() -> activity.resultText.length() > 0);
        String shown = activity.resultText.getText().toString();
        // Even where part of the entry is absent, the example and the verb sense still appear in
        // the same heading layout.
        assertTrue(shown, shown.contains("Example\nthe rain stopped at noon"));
        assertTrue(shown, shown.contains("Verb\nDefinition:\nto fall as rain"));
    }
}
