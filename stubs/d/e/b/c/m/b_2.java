// Stand-in for the vision library's detector (not served): detects items in a frame and hands them to its processor b, swapped under lock a.
package d.e.b.c.m;

import android.util.SparseArray;

import java.awt.image.BufferedImage;

public abstract class b_2<T> {
    public final Object a = new Object();
    public b_2.a<T> b;

    /** The processor that receives each frame's detected items, keyed 0, 1, 2... in reading order. */
    public interface a<T> {
        default void a(SparseArray<T> items) {
        }
    }

    public abstract SparseArray<T> d(BufferedImage frame) throws Exception;

    public boolean b() {
        return true;
    }

    /** Detects the frame's items and hands them to the processor. */
    public void c(BufferedImage frame) throws Exception {
        synchronized (a) {
            if (b == null) {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            }
            b.a(d(frame));
        }
    }
}
