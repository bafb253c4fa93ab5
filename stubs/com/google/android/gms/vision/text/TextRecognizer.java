// Stand-in for the vision library's text recognizer (not served): each non-empty line Tesseract reads in a frame becomes a text block.
package com.google.android.gms.vision.text;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.awt.image.BufferedImage;

public class TextRecognizer extends Detector<TextBlock> {
    public final d.e.b.c.h.n.n recognizer;

    public TextRecognizer(d.e.b.c.h.n.n recognizer, Detector.Processor<TextBlock> processor) {
        this.recognizer = recognizer;
        this.processor = processor;
    }

    @Override
    public boolean isOperational() {
        return recognizer.a();
    }

    @Override
    public SparseArray<TextBlock> detect(BufferedImage frame) throws Exception {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (String line : recognizer.a(frame).split("\n")) {
            if (!line.trim().isEmpty()) {
                // Each block holds one line, while the library's blocks may hold several.
                blocks.append(blocks.size(), new TextBlock(line.trim()));
            }
        }
        return blocks;
    }
}
