// Stand-in for the versioned parcel base (not served): the method and class caches and the reads
// and writes a concrete parcel implements.
package c.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class a {
    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        a_4 = readCache;
        b = writeCache;
        c = parcelizerCache;
    }

    // Closes the field being written.
    public abstract void a();

    // A child parcel for a nested object.
    public abstract a b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    // Moves to the field with this id; false if it is missing.
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    // Opens the field with this id for writing.
    public abstract void p(int fieldId);

    public abstract void q(boolean val);

    public abstract void r(byte[] val);

    public abstract void s(CharSequence val);

    public abstract void t(int val);

    public abstract void u(Parcelable p);

    public abstract void v(String val);
}
