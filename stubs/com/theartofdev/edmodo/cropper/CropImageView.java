// Stand-in for the image cropper library's view class (not served): only its crop result type b_2.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** A crop's result: d is the Uri of the cropped picture. */
    public static class b_2 {
        public final Uri d;

        public b_2(Uri uri) {
            d = uri;
        }
    }
}
