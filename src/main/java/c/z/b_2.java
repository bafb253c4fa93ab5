package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class b_2 extends a {
    public final String h;
    public final int g;
    public final Parcel e;
    public final int f;
    public final SparseIntArray d_4;
    public int j;
    public int k;
    public int i;

    public b_2(Parcel parcel) {
        // Starts at the parcel's current position and bounds reading at its data size, with an
        // empty indent and fresh method and class caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    @Override
    public a b() {
        // The child begins where the parent stands. It is bounded by the end of the current field,
        // or by the whole range if no field has been read yet (j still equals f).
        return new b_2(
                e,
                e.dataPosition(),
                j == f ? g : j,
                h + "  ",
                a_4,
                b,
                c
        );
    }

    public b_2(Parcel parcel, int offset, int end, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        d_4 = new SparseIntArray();
        k = -1;
        j = 0;
        i = -1;
        e = parcel;
        f = offset;
        g = end;
        j = offset;
        h = indent;
    }

    // Skips forward field by field until the requested id is reached or passed.
    @Override
    public boolean i(int fieldId) {
        // Each field is an int size, then an int id, then the payload. The size counts from the
        // size int itself, so j += size lands on the next header.
        while (true) {
            int nextField = j;
            int ret = g;
            // At the end of the range, this succeeds only if the last header read carries the
            // requested id.
            if (nextField >= ret) {
                return k == fieldId;
            } else if (k == fieldId) {
                return true;
            } else if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // After these two reads the position sits just past the header, so a matching
                // field's payload is what gets read next.
                e.setDataPosition(j);
                int size = e.readInt();
                k = e.readInt();
                j += size;
            }
        }
    }

    @Override
    public void p(int fieldId) {
        // The previous field is closed first, so its size is patched before a new placeholder is
        // written.
        a();
        i = fieldId;
        d_4.put(fieldId, e.dataPosition());
        // Zero placeholder, overwritten by a() once the field's payload is written.
        e.writeInt(0);
        e.writeInt(fieldId);
    }

    // Writes the size of the field that is currently open into its placeholder.
    @Override
    public void a() {
        // i stays -1 until p() opens a field, so there is nothing to patch before that.
        int pos = i;
        if (pos >= 0) {
            int currentPos = d_4.get(pos);
            int markPos = e.dataPosition();
            e.setDataPosition(currentPos);
            // Size includes the 8-byte header, for example placeholder at 100 and position 128
            // gives 28.
            e.writeInt(markPos - currentPos);
            // Restores the end position so later writes append after this field.
            e.setDataPosition(markPos);
        }
    }

    @Override
    public boolean f() {
        // Any nonzero int reads as true, while q writes only 1 or 0.
        return e.readInt() != 0;
    }

    @Override
    public void q(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public byte[] g() {
        int len = e.readInt();
        // A length of -1 marks null, matching what r writes for a null array.
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void r(byte[] val) {
        if (val != null) {
            e.writeInt(val.length);
            e.writeByteArray(val);
            return;
        }
        e.writeInt(-1);
    }

    @Override
    public void s(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public void t(int val) {
        e.writeInt(val);
    }

    @Override
    public String n() {
        return e.readString();
    }

    @Override
    public void v(String val) {
        e.writeString(val);
    }

    @Override
    public <T extends Parcelable> T l() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public void u(Parcelable p) {
        e.writeParcelable(p, 0);
    }
}
