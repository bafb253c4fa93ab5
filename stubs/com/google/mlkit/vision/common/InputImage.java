// Stand-in for the text recognition library's input image (not served): the picture read from a Uri.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class InputImage {
    /** The decoded picture, or null when the bytes are not a picture this reader knows. */
    public final BufferedImage picture;

    public InputImage(BufferedImage picture) {
        this.picture = picture;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return new InputImage(ImageIO.read(in));
        } finally {
            in.close();
        }
    }
}
