/*
 * Checks the language picker: typed text filters the list regardless of letter case. Tapping an
 * item finishes the picker with RESULT_OK and puts the chosen name under the extra key the caller
 * passed as "for".
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.model.LanguageItem;
import com.galrovel.apps.translator.Activity.Language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @Test
    public void searchFiltersTheListAndThePickReturnsTheShownNameUnderTheCallersKey() throws Exception {
        // "for" is "to" here, so the result must come back under the key "to".
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class,
                new Intent().putExtra("for", "to")).setup().get();
        picker.searchField.setText("URD");
        // URD matches two names, Kurdish (Kurmanji) before Urdu, so position 1 below is Urdu.
        waitUntil(() -> picker.langsList.getCount() == 2);
        assertEquals("Kurdish (Kurmanji)", ((LanguageItem) picker.langsList.getItemAtPosition(0)).name);

        // No row view is passed; the position alone selects the item.
        picker.langsList.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Urdu", shadowOf(picker).getResultIntent().getStringExtra("to"));
    }
}
