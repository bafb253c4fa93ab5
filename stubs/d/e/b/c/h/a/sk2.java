// Stand-in for the ads library's native ad loader builder (not served). The loader it builds is
// itself: z5 loads, and no native ad is ever filled, so the listener is never called.
package d.e.b.c.h.a;

import android.os.RemoteException;

public class sk2 {
    public final String a;
    public f5 b;

    public sk2(String adUnitId) {
        a = adUnitId;
    }

    public void B5(f5 listener) throws RemoteException {
        b = listener;
    }

    public sk2 J5() throws RemoteException {
        return this;
    }

    public void z5(kj2 request) throws RemoteException {
    }
}
