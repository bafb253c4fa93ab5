// Stand-in for the ads library's logging helper (not served).
package d.e.b.c.d;

import android.util.Log;

public class k {
    public static final String TAG = "Ads";

    public static void k3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void b3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
