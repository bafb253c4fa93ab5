/*
 * Tests the favourites screen against lists written straight into Paper under "fav". Each
 * StringTriple shows its first field as the word and its third as the language. The copy, share
 * and speak buttons in each row act on that word, speaking it in the language the row names. With
 * no list saved, the screen shows its empty text and sets no adapter on the recycler.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galrovel.apps.translator.Activity.Favs.FavsActivity;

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
public class FavsActivityTest {
    @Before
    public void emptyPaper() {
        // The empty-list test relies on no "fav" list being left after this call.
        App.firstStart();
    }

    @Test
    public void listsTheSavedWordsWithCopyShareAndSpeak() {
        // The list is written before the activity is built, because the screen reads it during
        // setup.
        Paper.book().write("fav", new ArrayList<>(List.of(new StringTriple("book", "", "English"), new StringTriple("agua", "", "Spanish"))));
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        assertEquals(View.GONE, favs.noFavsText.getVisibility());
        // Both rows are laid out, one per stored triple, in stored order.
        assertEquals(2, favs.favsRecycler.getChildCount());
        View row = favs.favsRecycler.getChildAt(1);
        // Row 1 is the second triple: its word and its language name.
        assertEquals("agua Spanish", ((TextView) row.findViewById(R.id.messageTextLeftFav)).getText() + " " + ((TextView) row.findViewById(R.id.languageMessageLeftFav)).getText());

        row.findViewById(R.id.copyMessageLeftFav).performClick();
        assertEquals("Copied to clipboard!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) favs.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("agua", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.shareMessageLeftFav).performClick();
        Intent share = shadowOf(favs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " agua", share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.speakMessageLeftFav).performClick();
        // Until a text-to-speech language is available, speak shows only a generic error toast.
        // Adding es lets the same tap speak the word, so Spanish maps to es.
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        row.findViewById(R.id.speakMessageLeftFav).performClick();
        assertEquals("agua", shadowOf(favs.favsAdapter.tts).getLastSpokenText());
    }

    @Test
    public void malayAndAlbanianFavouritesAreSpokenInTheirOwnLanguages() {
        Paper.book().write("fav", new ArrayList<>(List.of(new StringTriple("selamat", "", "Malay"), new StringTriple("mirëdita", "", "Albanian"))));
        // Both languages are made available before the build, so the first tap already speaks. The
        // codes ms and sq match the dictionary screen's mapping for Malay and Albanian.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ms"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("sq"));
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        favs.favsRecycler.getChildAt(0).findViewById(R.id.speakMessageLeftFav).performClick();
        assertEquals("selamat", shadowOf(favs.favsAdapter.tts).getLastSpokenText());
        favs.favsRecycler.getChildAt(1).findViewById(R.id.speakMessageLeftFav).performClick();
        assertEquals("mirëdita", shadowOf(favs.favsAdapter.tts).getLastSpokenText());
    }

    @Test
    public void withNoFavouritesShowsTheEmptyText() {
        FavsActivity favs = Robolectric.buildActivity(FavsActivity.class).setup().get();
        assertEquals(View.VISIBLE, favs.noFavsText.getVisibility());
        // With nothing saved, no adapter is set at all.
        assertNull(favs.favsRecycler.getAdapter());
    }
}
