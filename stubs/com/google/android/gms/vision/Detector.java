// Stand-in for the vision library's detector (not served): detects items in a frame and hands them to its processor, swapped under the processor lock.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.awt.image.BufferedImage;

public abstract class Detector<T> {
    public final Object processorLock = new Object();
    public Detector.Processor<T> processor;

    /** The processor that receives each frame's detected items, keyed 0, 1, 2... in reading order. */
    public interface Processor<T> {
        /**
         * This default body is empty; the vision library's processor must implement the method.
         */
        default void receiveDetections(SparseArray<T> items) {
        }
    }

    public abstract SparseArray<T> detect(BufferedImage frame) throws Exception;

    public boolean isOperational() {
        return true;
    }

    /** Detects the frame's items and hands them to the processor. */
    public void receiveFrame(BufferedImage frame) throws Exception {
        synchronized (processorLock) {
            if (processor == null) {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            }
            processor.receiveDetections(detect(frame));
        }
    }
}
