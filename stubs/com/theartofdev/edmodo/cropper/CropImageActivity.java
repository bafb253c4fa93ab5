// Stand-in for the image cropper library's activity (not served): crops the picture to the options' window (the whole picture by default), writes it as PNG to the cache and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class CropImageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the library's activity, this stub shows no cropping screen: it crops at once and
        // finishes.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try {
            Uri cropped = crop(source, options == null ? new CropImageOptions() : options);
            Intent result = new Intent();
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(cropped));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            Log.e("CropImageActivity", "Failed to crop image", e);
            // The failure code matches the library's error code, but unlike the library no error
            // is put in a result intent.
            setResult(204);
        }
        finish();
    }

    public Uri crop(Uri source, CropImageOptions options) throws IOException {
        if (source == null) {
            throw new IOException("No picture to crop");
        }
        options.validate();
        BufferedImage picture;
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        try {
            picture = ImageIO.read(in);
        } finally {
            in.close();
        }
        if (picture == null) {
            throw new IOException("Not a picture: " + source);
        }
        Rect window = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        if (options.initialCropWindowRectangle != null && !window.intersect(options.initialCropWindowRectangle)) {
            throw new IOException("Crop window lies outside the picture");
        }
        BufferedImage cropped = picture.getSubimage(window.left, window.top, window.width(), window.height());
        // The output is always PNG in the cache, whereas the library writes JPEG by default.
        File file = File.createTempFile("cropped", ".png", getCacheDir());
        if (!ImageIO.write(cropped, "png", file)) {
            throw new IOException("Cannot write " + file);
        }
        return Uri.fromFile(file);
    }
}
