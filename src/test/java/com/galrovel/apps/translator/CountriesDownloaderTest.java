/*
 * Runs CountriesDownloader once from the first-start state, waits until it stops itself, then
 * reads the countries stored under "icons". It expects six, checks that the third is Japan with
 * its currency code, decodes its Base64 PNG flag and samples two pixels. Then it opens
 * CountryActivity and expects the list to show all six right after setup, with no waiting.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ListView;

import app.model.Country;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.Services.CountriesDownloader;
import io.paperdb.Paper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountriesDownloaderTest {
    @Test
    public void downloaderStoresCountriesWithRenderedFlagsThatTheListShowsAtOnce() throws Exception {
        App.firstStart();
        ServiceController<CountriesDownloader> service = Robolectric.buildService(CountriesDownloader.class).create().startCommand(0, 1);
        // stopSelf runs at the end of the worker thread, after the write, so once the service has
        // stopped itself the list is stored.
        waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());

        List<Country> icons = Paper.book().read("icons");
        assertEquals(6, icons.size());
        Country japan = icons.get(2);
        assertEquals("Japan", japan.name);
        assertEquals("JPY", japan.currencyCode);
        byte[] png = Base64.decode(japan.flag, Base64.DEFAULT);
        Bitmap flag = BitmapFactory.decodeByteArray(png, 0, png.length);
        // (3,3) must be opaque white, the background renderFlag paints before the SVG. (30,20)
        // must be a colour the SVG itself draws.
        assertEquals(0xFFFFFFFF, flag.getPixel(3, 3));
        assertEquals(0xFFBC002D, flag.getPixel(30, 20));

        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        assertEquals(6, ((ListView) activity.findViewById(R.id.listCountries)).getCount());
    }
}
