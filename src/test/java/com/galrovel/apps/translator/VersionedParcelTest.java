/*
 * Robolectric test of VersionedParcelParcel over a real Parcel. The writer tags each value with a
 * field id through setOutputField and closes the last field with closeField. A reader finds a
 * field with readField(id) and then reads its value. The test writes ids 1, 2, 3, 4 and 6, reads
 * them back in order, checks that ids 5 and 7 are reported missing, and checks that a fresh reader
 * can jump straight to id 4.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import c.z.VersionedParcelParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelTest {
    @Test
    public void fieldsWrittenUnderIdsAreReadBackByIdAndAMissingIdIsFalse() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel out = new VersionedParcelParcel(parcel);
        // Each value is preceded by its field id. Id 5 is left out so the reader's missing-id path
        // can be checked.
        out.setOutputField(1);
        out.writeInt(42);
        out.setOutputField(2);
        out.writeString("hello");
        out.setOutputField(3);
        out.writeBoolean(true);
        out.setOutputField(4);
        out.writeByteArray(new byte[]{7, 8, 9});
        out.setOutputField(6);
        // A null array is written as its own field and must read back as null, not as an empty
        // array.
        out.writeByteArray(null);
        // closeField ends the last field, so the data after field 6 is complete for the reader.
        out.closeField();

        // The reader starts at position 0 on the same parcel, so it sees exactly what the writer
        // left.
        parcel.setDataPosition(0);
        VersionedParcelParcel in = new VersionedParcelParcel(parcel);
        assertTrue(in.readField(1));
        assertEquals(42, in.readInt());
        assertTrue(in.readField(2));
        assertEquals("hello", in.readString());
        assertTrue(in.readField(3));
        assertTrue(in.readBoolean());
        assertTrue(in.readField(4));
        assertArrayEquals(new byte[]{7, 8, 9}, in.readByteArray());
        // Id 5 lies between two present ids. readField returns false for it, and the reader can
        // still find id 6 afterwards.
        assertFalse(in.readField(5));
        assertTrue(in.readField(6));
        assertNull(in.readByteArray());
        // An id past the last written field is also reported missing.
        assertFalse(in.readField(7));

        parcel.setDataPosition(0);
        VersionedParcelParcel skipping = new VersionedParcelParcel(parcel);
        // A new reader at position 0 reaches field 4 without reading fields 1 to 3 first.
        assertTrue(skipping.readField(4));
        assertArrayEquals(new byte[]{7, 8, 9}, skipping.readByteArray());
        // The parcel is returned to the pool once both readers are done with it.
        parcel.recycle();
    }
}
