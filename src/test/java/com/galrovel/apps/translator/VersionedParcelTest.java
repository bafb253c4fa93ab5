package com.galrovel.apps.translator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import c.z.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelTest {
    @Test
    public void fieldsWrittenUnderIdsAreReadBackByIdAndAMissingIdIsFalse() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.p(1);
        out.t(42);
        out.p(2);
        out.v("hello");
        out.p(3);
        out.q(true);
        out.p(4);
        out.r(new byte[]{7, 8, 9});
        out.p(6);
        out.r(null);
        out.a();

        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        assertTrue(in.i(1));
        assertEquals(42, in.j());
        assertTrue(in.i(2));
        assertEquals("hello", in.n());
        assertTrue(in.i(3));
        assertTrue(in.f());
        assertTrue(in.i(4));
        assertArrayEquals(new byte[]{7, 8, 9}, in.g());
        assertFalse(in.i(5));
        assertTrue(in.i(6));
        assertNull(in.g());
        assertFalse(in.i(7));

        parcel.setDataPosition(0);
        b_2 skipping = new b_2(parcel);
        assertTrue(skipping.i(4));
        assertArrayEquals(new byte[]{7, 8, 9}, skipping.g());
        parcel.recycle();
    }
}
