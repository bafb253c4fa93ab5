// Stand-in for the vision library's camera source (not served): opens the camera for the preview and takes its frames from the picture file named by the system property "standin.camera.picture".
package d.e.b.c.m;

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

public class a {
    public Context a;
    public final Object b = new Object();
    public Camera c;
    public int d;
    public float g = 30.0f;
    public int h = 1024;
    public int i = 768;
    public boolean j;
    public Thread l;
    public a_2 m;
    /** Decoded pictures by file path, so a frame is not decoded again each time. */
    public final Map<String, BufferedImage> n = new HashMap<>();

    public a(Context context) {
        a = context;
    }

    /** Opens camera d, shows its preview on the holder and starts handing frames to the processor m. */
    public a a(SurfaceHolder holder) throws IOException {
        synchronized (b) {
            if (c != null) {
                return this;
            }
            Camera camera;
            try {
                camera = Camera.open(d);
            } catch (RuntimeException e) {
                throw new IOException("Could not open camera " + d, e);
            }
            c = camera;
            c.setPreviewDisplay(holder);
            c.startPreview();
            synchronized (m.e) {
                m.f = true;
            }
            l = new Thread(m, "camera-frames");
            l.start();
        }
        return this;
    }

    /** The current frame: the picture the run supplies, or null when there is none. */
    public BufferedImage frame() {
        String path = System.getProperty("standin.camera.picture");
        if (path == null) {
            return null;
        }
        synchronized (n) {
            BufferedImage picture = n.get(path);
            if (picture == null) {
                try {
                    picture = ImageIO.read(new File(path));
                } catch (IOException e) {
                    Log.e("CameraSource", "Cannot read picture " + path, e);
                }
                if (picture != null) {
                    n.put(path, picture);
                }
            }
            return picture;
        }
    }

    /** Hands a frame to the detector a, then waits 1/g seconds for the next, until f is cleared. */
    public class a_2 implements Runnable {
        public final b_2<?> a;
        public final Object e = new Object();
        public boolean f = true;

        public a_2(b_2<?> detector) {
            a = detector;
        }

        @Override
        public void run() {
            while (true) {
                synchronized (e) {
                    if (!f) {
                        return;
                    }
                }
                BufferedImage frame = frame();
                if (frame != null) {
                    try {
                        a.c(frame);
                    } catch (Exception ex) {
                        Log.e("CameraSource", "Exception thrown from receiver.", ex);
                    }
                }
                synchronized (e) {
                    if (!f) {
                        return;
                    }
                    try {
                        e.wait((long) (1000 / g));
                    } catch (InterruptedException ex) {
                        return;
                    }
                }
            }
        }
    }
}
