/*
 * Shows a live camera preview, runs text recognition on its frames and lists each recognised text
 * block as a tappable suggestion; tapping one opens OCMTranslationActivity with that text.
 * onCreate builds the recognizer and a CameraSource configured by setting its fields directly,
 * registers a surface callback that asks for camera permission and starts or tears down the
 * camera, then installs ItemsCallback as the recognizer's processor. wordList is shared by the
 * adapter, the processor's posted UI updates and the click listener, which reads it by position.
 * startCamera is reached from surfaceCreated or from the permission result, and it depends on
 * cameraSource, which is assigned only when the recognizer is operational.
 */
package com.galrovel.apps.translator.Activity.Camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.callbacks.ClearAndNotifyRunnable;
import app.camera.callbacks.NotifyAdapterRunnable;
import app.translator.ui.StringListAdapter;

import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;
import com.galrovel.apps.translator.R;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import d.e.b.c.h.n.m;
import d.e.b.c.h.n.n;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraActivity extends AppCompatActivity {

    public SurfaceView surfaceView;
    public CameraSource cameraSource;
    public ListView suggestionList;
    public List<String> wordList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        surfaceView = findViewById(R.id.cameraSurface);
        suggestionList = findViewById(R.id.sugestions);
        final StringListAdapter languageAdapter = new StringListAdapter(this, android.R.layout.simple_list_item_1, wordList);
        suggestionList.setAdapter(languageAdapter);

        Context context = getApplicationContext();
        m options = new m();

       n detector = new n( context, options);

        final TextRecognizer recognizer = new TextRecognizer(detector, null);
        // If this is false, no camera is configured and no surface callback is added, so the
        // preview never starts and the list stays empty.
        boolean isOperational = recognizer.isOperational();

        // The camera source and surface callbacks are set up only when the recognizer is
        // operational. The tap listener below is installed either way.
        if (isOperational) {
            Context context1 = getApplicationContext();
            CameraSource source = new CameraSource(null);
            if ((context1 == null)) {
                throw new IllegalArgumentException("No context supplied.");
            }
            // The context check above must run before this assignment, so a source is never left
            // without a context.
            source.context = context1;
            // Facing 0 is the value of Camera.CameraInfo.CAMERA_FACING_BACK.
            source.facing = 0;
             source.requestedPreviewWidth = 1280;
             source.requestedPreviewHeight = 1024;

             // At 0.1 frames per second the requested rate is one frame every ten seconds.
             source.requestedFps = 0.1f;
              source.autoFocusEnabled = true;

            // The processing runnable is an inner instance of this source, so it is tied to it and
            // hands its frames to the recognizer.
            source.frameProcessor = source.new FrameProcessingRunnable(recognizer);
            // This is the only assignment of cameraSource; startCamera and surfaceDestroyed both
            // read it.
            cameraSource = source;

            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    // Permission is checked on every surface creation. Without it, a request with
                    // code 33212 is made and the camera is started once it is granted.
                    int rc = androidx.core.content.ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA);
                    if (rc != PackageManager.PERMISSION_GRANTED) {
                        // The request code must match the one checked in
                        // onRequestPermissionsResult, or the camera never starts after the user
                        // grants access.
                        androidx.core.app.ActivityCompat.requestPermissions(CameraActivity.this, new String[]{Manifest.permission.CAMERA}, 33212);
                        return;
                    }
                    startCamera();
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                // Stops frame processing and releases the camera.
                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    CameraSource activeSource = cameraSource;
                    // The flag is cleared and waiters are woken under frameProcessor.lock, then
                    // the processing thread is joined. The camera below is released only after
                    // that thread has ended.
                    synchronized (activeSource.cameraLock) {
                        CameraSource.FrameProcessingRunnable frameProcessor = activeSource.frameProcessor;
                        synchronized (frameProcessor.lock) {
                            frameProcessor.active = false;
                            frameProcessor.lock.notifyAll();
                        }
                        // join blocks the calling thread until frame processing has ended; if it
                        // is interrupted, the reference is still cleared.
                        Thread processingThread = activeSource.processingThread;
                        if (processingThread != null) {
                            try {
                                processingThread.join();
                            } catch (InterruptedException e) {
                                Log.d("CameraSource", "Frame processing thread interrupted on release.");
                            }
                            activeSource.processingThread = null;
                        }
                        Camera camera = activeSource.camera;
                        if (camera != null) {
                            camera.stopPreview();
                            // The preview callback is removed before release, so no further frames
                            // are delivered to the processing thread.
                            activeSource.camera.setPreviewCallbackWithBuffer(null);
                            try {
                                activeSource.camera.setPreviewTexture(null);
                                activeSource.camera.setPreviewDisplay(null);
                            } catch (Exception e) {
                                Log.e("CameraSource", "Failed to clear camera preview: " + e);
                            }
                            Camera previewCamera = activeSource.camera;
                            Objects.requireNonNull(previewCamera, "null reference");
                            previewCamera.release();
                            // Clearing the camera makes a repeated destroy skip this block, and the
                            // decoded frames are cleared in both cases.
                            activeSource.camera = null;
                        }
                        activeSource.decodedFrames.clear();
                    }
                }
            });

            Detector.Processor processor = new ItemsCallback(languageAdapter);

            // The processor is swapped in while holding recognizer.processorLock.
            synchronized (recognizer.processorLock) {
                // Assigning the new processor replaces whatever was set before, and nothing
                // further is done with the old one.
                Detector.Processor oldProcessor = recognizer.processor;
                if (oldProcessor != null) {
                }

                recognizer.processor = processor;
            }
        } else {
            Log.e("cameraViewError", "Dependencies not ready");

        }

        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent ocm = new Intent(CameraActivity.this, OCMTranslationActivity.class);
                // The tapped position indexes wordList directly, because the adapter shows that
                // same list.
                ocm.putExtra("word", wordList.get(i));
                startActivity(ocm);
                // finish only schedules the activity to close, so the counter update below still
                // runs.
                finish();

                // The stored count is read, lowered by one and written back under the same key;
                // for example, 5 becomes 4.
                int flag = Paper.book().read("");
                flag = flag - 1;
                Paper.book().write("", flag);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checking the length covers a cancelled request, for which Android returns an empty
        // grantResults array.
        if (requestCode == 33212 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    // Shows the preview on the surface and starts the frames; a camera that cannot be opened is
    // only logged.
    public void startCamera() {
        try {
            // Preview output goes to this surface's holder, which exists by the time
            // surfaceCreated or the permission result calls here.
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException ie) {
            Log.e("cameraSurface Error", ie.getMessage(), ie);
        }
    }

    /**
     * The recognizer's processor: each frame's recognised lines replace the suggestions. The list
     * and the adapter are only touched on the UI thread, in the order posted here.
     */
    public class ItemsCallback implements Detector.Processor<TextBlock> {
        public final CameraActivity cameraActivity = CameraActivity.this;
        public final StringListAdapter adapter;

        public ItemsCallback(StringListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void receiveDetections(SparseArray<TextBlock> items) {
            // A frame with no text blocks posts nothing, so the previous suggestions stay on
            // screen.
            if (items.size() != 0) {
                // From a background thread, runOnUiThread posts to the main queue in call order,
                // so the clear runs first, then each add, then the notify; three blocks give five
                // posts.
                runOnUiThread(new ClearAndNotifyRunnable(this));
                for (int i = 0; i < items.size(); i++) {
                    // Each block's text is copied into a final local so that the posted runnable
                    // adds the value from this iteration.
                    final String line = items.valueAt(i).getValue();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wordList.add(line);
                        }
                    });
                }
                runOnUiThread(new NotifyAdapterRunnable(this));
            }
        }
    }
}
