// Stand-in for the tasks library's executors: a runs work on the main thread.
package d.e.b.c.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class h {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
