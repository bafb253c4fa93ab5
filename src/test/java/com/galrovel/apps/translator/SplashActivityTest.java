/*
 * Robolectric test of SplashActivity. Showing the splash runs the progress bar to 100, starts the
 * CountriesDownloader service, and after the delay opens MainActivity and finishes itself. The
 * main looper's clock is advanced by hand so that nothing opens before the delay has passed.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.Activity.Splash.SplashActivity;
import com.galrovel.apps.translator.Services.CountriesDownloader;

import java.time.Duration;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void firstStart() {
        // Paper keeps its book for the whole sandbox: empty it, as on a first start.
        Paper.init(RuntimeEnvironment.getApplication());
        // destroy() empties every stored key, so the splash behaves as it does on a first run.
        Paper.book().destroy();
    }

    @Test
    public void splashRunsTheBarStartsTheDownloadAndOpensMainAfterSevenAndAHalfSeconds() {
        // This is taken before setup, because setup already advances the clock and the wait below
        // is measured from creation.
        long created = SystemClock.uptimeMillis();
        // Robolectric runs the bar's 7 s animation on its clock while the screen becomes visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(100, splash.progressBar.getProgress());
        Intent service = shadowOf(splash).getNextStartedService();
        assertEquals(CountriesDownloader.class.getName(), service.getComponent().getClassName());

        // Nothing has opened yet, which shows the opening waits on the clock and not on setup.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This advances the clock to 7.6 s after creation. If setup used 7,000 ms of it, only 600
        // ms are idled here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 7600 - SystemClock.uptimeMillis()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so Back cannot return to it.
        assertTrue(splash.isFinishing());
    }
}
