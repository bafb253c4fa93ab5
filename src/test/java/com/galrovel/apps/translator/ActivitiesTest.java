/*
 * Puts the app in its first-start state, then starts each activity the manifest declares under
 * Robolectric. Any exception or error is collected instead of stopping the loop, so one run
 * reports every activity that fails to set up.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestOpensWithTheResourcesItNames() throws Exception {
        App.firstStart();
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest at ten activities, so adding or removing one fails here until the
        // count is updated.
        assertEquals(10, activities.length);
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name)).setup();
                // Draining the main looper runs work posted during setup, so a failure thrown from
                // a posted task is caught for that activity too.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Exception | Error e) {
                failures.add(info.name + ": " + e);
            }
        }
        // Comparing with an empty list prints every collected failure in the assertion message.
        assertEquals(new ArrayList<String>(), failures);
    }
}
