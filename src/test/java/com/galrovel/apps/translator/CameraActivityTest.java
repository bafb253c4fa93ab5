/*
 * Checks the camera screen under Robolectric with native graphics, calling the surface callbacks
 * by hand. The first test grants the camera permission, answers request code 33212, and expects an
 * open camera. The second test sets a picture of two text lines and first shows that creating the
 * surface without permission only asks for it. After the grant it waits for both lines to be
 * listed and taps the second. It then expects OCMTranslationActivity to start with that line as
 * its word extra, the camera screen to finish, and the value under the book's empty key to drop
 * from 5 to 4.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.galrovel.apps.translator.Activity.Camera.CameraActivity;
import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    @Test
    public void theCameraStartsWhenThePermissionIsGranted() {
        App.firstStart();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceHolder holder = camera.surfaceView.getHolder();
        // The fake holder's first registered callback is the activity's own. Calling it does what
        // Android would do when the surface is created.
        SurfaceHolder.Callback surface = shadowOf(camera.surfaceView).getFakeSurfaceHolder().getCallbacks().iterator().next();
        surface.surfaceCreated(holder);
        shadowOf(camera.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 33212 is the request code the activity asks with, as the second test asserts.
        camera.onRequestPermissionsResult(33212, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        try {
            assertNotNull(camera.cameraSource.camera);
        } finally {
            // Destroying the surface in finally releases the camera even when the assertion fails.
            surface.surfaceDestroyed(holder);
        }
    }

    @Test
    public void theCameraListsTheLinesItSeesAndATappedOneOpensItsTranslationForAPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built and cleared in the finally below. The list is later
        // expected to hold this picture's two lines.
        System.setProperty("standin.camera.picture", OcrTest.picture("good morning", "my friend").getPath());
        App.firstStart();
        // Starts the value at 5 so that the tap's cost shows as a drop to 4.
        Paper.book().write("", 5);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceHolder holder = camera.surfaceView.getHolder();
        SurfaceHolder.Callback surface = shadowOf(camera.surfaceView).getFakeSurfaceHolder().getCallbacks().iterator().next();

        surface.surfaceCreated(holder); // no camera permission yet: it is asked for, no frames
        assertEquals(33212, shadowOf(camera).getLastRequestedPermission().requestCode);
        assertNull(camera.cameraSource.processingThread);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        try {
            // The same callback called after the grant starts the camera this time.
            surface.surfaceCreated(holder);
            // Frames are handled on the camera source's processing thread, so the test polls and
            // runs the looper until two lines are listed.
            waitUntil(() -> camera.suggestionList.getChildCount() >= 2);
            assertEquals("good morning", ((TextView) camera.suggestionList.getChildAt(0)).getText().toString());
            assertEquals("my friend", ((TextView) camera.suggestionList.getChildAt(1)).getText().toString());
            // Position 1 is "my friend", the text expected in the started activity's word extra.
            shadowOf(camera.suggestionList).performItemClick(1);
        } finally {
            surface.surfaceDestroyed(holder);
            System.clearProperty("standin.camera.picture");
        }
        assertNull(camera.cameraSource.camera); // released

        Intent opened = shadowOf(camera).getNextStartedActivity();
        assertEquals(OCMTranslationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("my friend", opened.getStringExtra("word"));
        assertTrue(camera.isFinishing());
        // One point spent: 5 before the tap, 4 after it.
        assertEquals(4, (int) Paper.book().read(""));
    }
}
