/*
 * Drives the country screen under Robolectric and checks the whole path. It starts with an empty
 * icon store, waits for the six-row list to load, narrows it to one row with a search, and taps
 * that row to open the detail view. Two back presses follow: the first returns to the list and the
 * second finishes the activity. Every check after setup goes through App.waitUntil or a looper
 * idle, because the list and details fill in after setup returns.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.fragment;
import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.country.details.CountryListFragment;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountryTest {
    @Before
    public void setUp() {
        App.firstStart();
    }

    /**
     * Fails the test with "no picture" when the drawable carries no bitmap. A drawable of another
     * type fails earlier, at the cast.
     */
    static Bitmap bitmap(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertNotNull("no picture", shown);
        return shown;
    }

    @Test
    public void listIsFetchedSearchedAndATapShowsTheCountryWithItsFlagUntilBack() throws Exception {
        // The icon store must be empty before the activity starts, so the flag images checked
        // below come from this run's load.
        assertNull(Paper.book().read("icons"));
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        CountryListFragment list = fragment(activity, CountryListFragment.class);
        ListView countries = activity.findViewById(R.id.listCountries);
        // The adapter can still be null right after setup, so it is tested before the count; six
        // is the full unfiltered list.
        waitUntil(() -> countries.getAdapter() != null && countries.getCount() == 6);
        View row = countries.getChildAt(0);
        assertEquals("France", ((TextView) row.findViewById(R.id.tvCountry)).getText().toString());
        // One pixel of the first row's icon is compared with an exact ARGB value, so a missing,
        // blank or wrongly decoded image fails here.
        assertEquals(0xFF002395, bitmap(row.findViewById(R.id.ivCountry)).getPixel(5, 20));

        // The upper-case query PAK still leaves exactly the Pakistan row, so the search does not
        // depend on letter case.
        list.searchBar.setText("PAK");
        waitUntil(() -> countries.getCount() == 1);
        countries.performItemClick(countries.getChildAt(0), 0, 0);
        // Runs the work the click posted before the detail views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, countries.getVisibility());
        assertEquals("Pakistan", ((TextView) activity.findViewById(R.id.countryName)).getText().toString());
        assertEquals("Islamabad", ((TextView) activity.findViewById(R.id.countryCapitalT)).getText().toString());
        // The expected text keeps a separator after the last language, and the comparison is
        // exact.
        assertEquals("English, Urdu, ", ((TextView) activity.findViewById(R.id.countrylanguaget)).getText().toString());
        Bitmap flag = bitmap(activity.findViewById(R.id.countryFlag));
        assertEquals(0xFF01411C, flag.getPixel(40, 20));

        // The first back only brings the list back; the activity finishes only on the second.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, countries.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
