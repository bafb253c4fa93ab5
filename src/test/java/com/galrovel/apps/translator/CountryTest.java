package com.galrovel.apps.translator;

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

import androidx.fragment.app.Fragment;

import app.country.details.CountryListFragment;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import io.paperdb.Paper;
import standin.web.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountryTest {
    @Before
    public void setUp() {
        StandInServer.start();
        // Paper's book outlives a test in the same sandbox: start from an empty one.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(CountryActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static Bitmap bitmap(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertNotNull("no picture", shown);
        return shown;
    }

    @Test
    public void listIsFetchedSearchedAndATapShowsTheCountryWithItsFlagUntilBack() throws Exception {
        assertNull(Paper.book().read("icons"));
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        CountryListFragment list = fragment(activity, CountryListFragment.class);
        ListView countries = activity.findViewById(R.id.listCountries);
        await(() -> countries.getAdapter() != null && countries.getCount() == 6);
        View row = countries.getChildAt(0);
        assertEquals("France", ((TextView) row.findViewById(R.id.tvCountry)).getText().toString());
        assertEquals(0xFF002395, bitmap(row.findViewById(R.id.ivCountry)).getPixel(5, 20));

        list.searchBar.setText("PAK");
        await(() -> countries.getCount() == 1);
        countries.performItemClick(countries.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, countries.getVisibility());
        assertEquals("Pakistan", ((TextView) activity.findViewById(R.id.countryName)).getText().toString());
        assertEquals("Islamabad", ((TextView) activity.findViewById(R.id.countryCapitalT)).getText().toString());
        assertEquals("English, Urdu, ", ((TextView) activity.findViewById(R.id.countrylanguaget)).getText().toString());
        Bitmap flag = bitmap(activity.findViewById(R.id.countryFlag));
        assertEquals(0xFF01411C, flag.getPixel(40, 20));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, countries.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
