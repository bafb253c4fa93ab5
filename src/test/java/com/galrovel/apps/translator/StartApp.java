/*
 * Launches the app the way a device would. It starts StandInServer, builds the launcher activity
 * named in the manifest, idles past the splash delay and builds the activity the splash started.
 * It then draws that activity's decor view into a bitmap and writes it as a PNG. Both activities
 * are built by launch, which turns an intent's component name into a class.
 */
package com.galrovel.apps.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.web.StandInServer;

/** The start command (README): launches the manifest's launcher activity in Robolectric, lets the
 *  splash run out, saves the screen it reached as target/screen.png and prints its name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // This is started before any activity is built.
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The package manager gives the launcher activity the manifest declares, so the test names
        // no screen class itself.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(launch);
        // This idles 7.5 s after setup returns, so the splash's delayed start has come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        // If the splash started nothing, getNextStartedActivity returns null and launch fails with
        // a NullPointerException.
        Activity reached = launch(shadowOf(splash).getNextStartedActivity());
        // Drains posted work, such as layout passes, so the view has its size and content before
        // it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = reached.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and that size must be non-zero for
        // createBitmap to succeed.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + reached.getClass().getName() + ", screen saved to " + png);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: a class name that is not an Activity fails later, not here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity to visible, which is the state the screenshot needs.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
