// Stand-in for the image cropper library's options (not served): the initial crop window in picture pixels, null for the whole picture; validate() checks it.
package com.theartofdev.edmodo.cropper;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public Rect initialCropWindowRectangle;

    public CropImageOptions() {
    }

    public void validate() {
        Rect window = initialCropWindowRectangle;
        if (window != null && (window.left < 0 || window.top < 0 || window.width() <= 0 || window.height() <= 0)) {
            throw new IllegalArgumentException("Cannot set crop window to an empty or negative rectangle");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the crop window is parcelled, whereas the library's options carry many more
        // settings, such as guidelines and aspect ratio.
        dest.writeParcelable(initialCropWindowRectangle, flags);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.initialCropWindowRectangle = in.readParcelable(Rect.class.getClassLoader());
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
