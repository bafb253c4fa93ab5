package com.galrovel.apps.translator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.paperdb.Paper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.web.StandInServer;

/** What the tests share: the app's state on a first start, waiting on the main looper, a shown fragment. */
final class App {
    static void firstStart() {
        StandInServer.start();
        // What the app holds on its first start once the splash has run; Paper keeps its book for the whole sandbox, so it is emptied first.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        // Seeds the stored count with 0, so tests that read it after the wipe get 0 rather than
        // null.
        Paper.book().write("", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, failing after 20 s. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms and checks the deadline before each idle, so a condition that never
        // holds fails with "timed out" instead of hanging.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
        // One more idle after done holds, so work posted by the step that made it true has run
        // before the caller asserts.
        idle();
    }

    /**
     * Returns the first shown fragment that isInstance accepts, so subclasses match too; throws
     * AssertionError when none is shown.
     */
    static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
