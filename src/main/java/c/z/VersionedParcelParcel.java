package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Writes each field as a header (size, id) plus payload into a shared Parcel. Sub-parcels reuse
 * the same Parcel and caches and bound their reads to one field.
 */
public class VersionedParcelParcel extends VersionedParcel {
    public final String prefix;
    public final int end;
    public final Parcel parcel;
    public final int offset;
    public final SparseIntArray positionLookup;
    public int nextRead;
    public int readFieldId;
    public int currentField;

    public VersionedParcelParcel(Parcel parcel) {
        // Starts at the parcel's current position and bounds reading at its data size, with an
        // empty indent and fresh method and class caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child begins where the parent stands. It is bounded by the end of the current field,
        // or by the whole range if no field has been read yet (nextRead still equals offset).
        return new VersionedParcelParcel(
                parcel,
                parcel.dataPosition(),
                nextRead == offset ? end : nextRead,
                prefix + "  ",
                readCache,
                writeCache,
                parcelizerCache
        );
    }

    public VersionedParcelParcel(Parcel parcel, int offset, int end, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        positionLookup = new SparseIntArray();
        readFieldId = -1;
        nextRead = 0;
        currentField = -1;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        nextRead = offset;
        prefix = indent;
    }

    // Skips forward field by field until the requested id is reached or passed.
    @Override
    public boolean readField(int fieldId) {
        // Each field is an int size, then an int id, then the payload. The size counts from the
        // size int itself, so nextRead += size lands on the next header.
        while (true) {
            // At the end of the range, this succeeds only if the last header read carries the
            // requested id.
            if (nextRead >= end) {
                return readFieldId == fieldId;
            } else if (readFieldId == fieldId) {
                return true;
            } else if (String.valueOf(readFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // After these two reads the position sits just past the header, so a matching
                // field's payload is what gets read next.
                parcel.setDataPosition(nextRead);
                // The size is read before the id because setOutputField writes the placeholder
                // size first.
                int size = parcel.readInt();
                readFieldId = parcel.readInt();
                // nextRead is taken from this header's start, which equals the position set just
                // above.
                nextRead += size;
            }
        }
    }

    @Override
    public void setOutputField(int fieldId) {
        // The previous field is closed first, so its size is patched before a new placeholder is
        // written.
        closeField();
        currentField = fieldId;
        // Records where the header starts so closeField can go back and patch its size.
        positionLookup.put(fieldId, parcel.dataPosition());
        // Zero placeholder, overwritten by closeField() once the field's payload is written.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    // Writes the size of the field that is currently open into its placeholder.
    @Override
    public void closeField() {
        // currentField stays -1 until setOutputField() opens a field, so there is nothing to patch before that.
        int pos = currentField;
        if (pos >= 0) {
            int currentPos = positionLookup.get(pos);
            int markPos = parcel.dataPosition();
            parcel.setDataPosition(currentPos);
            // Size includes the 8-byte header, for example placeholder at 100 and position 128
            // gives 28.
            parcel.writeInt(markPos - currentPos);
            // Restores the end position so later writes append after this field.
            parcel.setDataPosition(markPos);
        }
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, while writeBoolean writes only 1 or 0.
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    /**
     * A length of 0 yields an empty array, not null.
     */
    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        // A length of -1 marks null, matching what writeByteArray writes for a null array.
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeByteArray(byte[] val) {
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        // Pairs with readCharSequence, which reads through TextUtils.CHAR_SEQUENCE_CREATOR in the
        // same format.
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Classes are resolved through this class's loader, so the Parcelable type must be visible
        // to it.
        return parcel.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @Override
    public void writeParcelable(Parcelable p) {
        // Flags 0 writes the value with no special write options.
        parcel.writeParcelable(p, 0);
    }
}
