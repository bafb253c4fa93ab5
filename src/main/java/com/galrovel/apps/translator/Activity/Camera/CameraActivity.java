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

import d.e.b.c.h.n.m;
import d.e.b.c.h.n.n;
import d.e.b.c.m.f.d_2;
import d.e.b.c.m.f.e_2;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraActivity extends AppCompatActivity {

    public SurfaceView surfaceView;
    public d.e.b.c.m.a cameraSource;
    public ListView suggestionList;
    public List<String> wordList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        surfaceView = findViewById(R.id.cameraSurface);
        suggestionList = findViewById(R.id.sugestions);
        // Rows come from wordList, so a tapped position indexes wordList directly.
        final StringListAdapter languageAdapter = new StringListAdapter(this, android.R.layout.simple_list_item_1, wordList);
        suggestionList.setAdapter(languageAdapter);

        Context context = getApplicationContext();
        m options = new m();

       n detector = new n( context, options);

        final e_2 factory = new e_2(detector, null);
        boolean isOperational = factory.b();

        // The camera source and surface callbacks are set up only when factory.b() returns true.
        // The tap listener below is installed either way.
        if (isOperational) {
            Context context1 = getApplicationContext();
            d.e.b.c.m.a source = new d.e.b.c.m.a(null);
            if ((context1 == null)) {
                throw new IllegalArgumentException("No context supplied.");
            }
            source.a = context1;
            source.d = 0;
             source.h = 1280;
             source.i = 1024;

             source.g = 0.1f;
              source.j = true;

            source.m = source.new a_2(factory);
            cameraSource = source;

            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    // Permission is checked on every surface creation. Without it, a request with
                    // code 33212 is made and the camera is started once it is granted.
                    int rc = androidx.core.content.ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA);
                    if (rc != PackageManager.PERMISSION_GRANTED) {
                        androidx.core.app.ActivityCompat.requestPermissions(CameraActivity.this, new String[]{Manifest.permission.CAMERA}, 33212);
                        return;
                    }
                    try {
                        cameraSource.a(surfaceView.getHolder());
                    } catch (IOException ie) {
                        Log.e("cameraSurface Error", ie.getMessage(), ie);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                // Stops frame processing and releases the camera.
                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    d.e.b.c.m.a activeSource = cameraSource;
                    // The flag is cleared and waiters are woken under frameProcessor.e, then the
                    // thread in l is joined. The camera below is released only after that thread
                    // has ended.
                    synchronized (activeSource.b) {
                        d.e.b.c.m.a.a_2 frameProcessor = activeSource.m;
                        synchronized (frameProcessor.e) {
                            frameProcessor.f = false;
                            frameProcessor.e.notifyAll();
                        }
                        Thread processingThread = activeSource.l;
                        if (processingThread != null) {
                            try {
                                processingThread.join();
                            } catch (InterruptedException e) {
                                Log.d("CameraSource", "Frame processing thread interrupted on release.");
                            }
                            activeSource.l = null;
                        }
                        Camera camera = activeSource.c;
                        if (camera != null) {
                            camera.stopPreview();
                            activeSource.c.setPreviewCallbackWithBuffer(null);
                            // A failure while clearing the preview is only logged, and the camera
                            // is still released.
                            try {
                                activeSource.c.setPreviewTexture(null);
                                activeSource.c.setPreviewDisplay(null);
                            } catch (Exception e) {
                                Log.e("CameraSource", "Failed to clear camera preview: " + e);
                            }
                            Camera previewCamera = activeSource.c;
                            Objects.requireNonNull(previewCamera, "null reference");
                            previewCamera.release();
                            // Clearing c makes a repeated destroy skip this block, and n is
                            // cleared in both cases.
                            activeSource.c = null;
                        }
                        activeSource.n.clear();
                    }
                }
            });

            d.e.b.c.m.b_2.a processor = new ItemsCallback(languageAdapter);

            // The processor is swapped in while holding factory.a.
            synchronized (factory.a) {
                d.e.b.c.m.b_2.a oldProcessor = factory.b;
                if (oldProcessor != null) {
                }

                factory.b = processor;
            }
        } else {
            Log.e("cameraViewError", "Dependencies not ready");

        }

        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent ocm = new Intent(CameraActivity.this, OCMTranslationActivity.class);
                ocm.putExtra("word", wordList.get(i));
                startActivity(ocm);
                // This activity is closed so Back does not return to the camera.
                finish();

                // A stored counter is lowered by one on each selection.
                int flag = Paper.book().read("");
                flag = flag - 1;
                Paper.book().write("", flag);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 33212 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.a(surfaceView.getHolder());
            } catch (IOException ie) {
                Log.e("cameraSurface Error", ie.getMessage(), ie);
            }
        }
    }

    /**
     * The recognizer's processor: each frame's recognised lines replace the suggestions. The list
     * and the adapter are only touched on the UI thread, in the order posted here.
     */
    public class ItemsCallback implements d.e.b.c.m.b_2.a<d_2> {
        public final CameraActivity cameraActivity = CameraActivity.this;
        public final StringListAdapter adapter;

        public ItemsCallback(StringListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void a(SparseArray<d_2> items) {
            if (items.size() != 0) {
                runOnUiThread(new ClearAndNotifyRunnable(this));
                for (int i = 0; i < items.size(); i++) {
                    final String line = items.valueAt(i).a();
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
