// Stand-in for the vision library's camera source (not served): opens the camera for the preview and takes its frames from the picture file named by the system property "standin.camera.picture".
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class CameraSource {
    public Context context;
    public final Object cameraLock = new Object();
    public Camera camera;
    public int facing;
    public float requestedFps = 30.0f;
    public int requestedPreviewWidth = 1024;
    public int requestedPreviewHeight = 768;
    public boolean autoFocusEnabled;
    public Thread processingThread;
    public FrameProcessingRunnable frameProcessor;
    /** Decoded pictures by file path, so a frame is not decoded again each time. */
    public final Map<String, BufferedImage> decodedFrames = new HashMap<>();

    public CameraSource(Context context) {
        this.context = context;
    }

    /** Opens the facing camera, shows its preview on the holder and starts handing frames to the frame processor. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) {
                return this;
            }
            Camera opened;
            try {
                // The facing value is used directly as the camera id; the vision library instead
                // looks up the first camera facing that way.
                opened = Camera.open(facing);
            } catch (RuntimeException e) {
                throw new IOException("Could not open camera " + facing, e);
            }
            camera = opened;
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            synchronized (frameProcessor.lock) {
                frameProcessor.active = true;
            }
            processingThread = new Thread(frameProcessor, "camera-frames");
            processingThread.start();
        }
        return this;
    }

    /** The current frame: the picture the run supplies, or null when there is none. */
    public BufferedImage frame() {
        String path = System.getProperty("standin.camera.picture");
        if (path == null) {
            return null;
        }
        synchronized (decodedFrames) {
            BufferedImage picture = decodedFrames.get(path);
            if (picture == null) {
                try {
                    picture = ImageIO.read(new File(path));
                } catch (IOException e) {
                    Log.e("CameraSource", "Cannot read picture " + path, e);
                }
                if (picture != null) {
                    decodedFrames.put(path, picture);
                }
            }
            return picture;
        }
    }

    /** Hands a frame to the detector, then waits 1/requestedFps seconds for the next, until active is cleared. */
    public class FrameProcessingRunnable implements Runnable {
        public final Detector<?> detector;
        public final Object lock = new Object();
        public boolean active = true;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        @Override
        public void run() {
            while (true) {
                synchronized (lock) {
                    if (!active) {
                        return;
                    }
                }
                BufferedImage frame = frame();
                if (frame != null) {
                    try {
                        detector.receiveFrame(frame);
                    } catch (Exception ex) {
                        Log.e("CameraSource", "Exception thrown from receiver.", ex);
                    }
                }
                synchronized (lock) {
                    if (!active) {
                        return;
                    }
                    try {
                        // This waits a fixed 1000/requestedFps ms (33 at 30 fps), where the vision
                        // library waits for the camera's next preview frame.
                        lock.wait((long) (1000 / requestedFps));
                    } catch (InterruptedException ex) {
                        return;
                    }
                }
            }
        }
    }
}
