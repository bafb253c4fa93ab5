// Stand-in for the image cropper library's view class (not served): only its crop result type.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** A crop's result: the Uri of the cropped picture. */
    public static class CropResult {
        public final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }
    }
}
