// Stand-in for the image cropper library's options (not served): b the crop window in picture pixels, null for the whole picture; a() checks them.
package d.g.a.a;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class f_2 implements Parcelable {
    public Rect b;

    public f_2() {
    }

    public void a() {
        if (b != null && (b.left < 0 || b.top < 0 || b.width() <= 0 || b.height() <= 0)) {
            throw new IllegalArgumentException("Cannot set crop window to an empty or negative rectangle");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            options.b = in.readParcelable(Rect.class.getClassLoader());
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
