// Stand-in for the tasks library's worker settings: a is the number of worker threads that b, the executor tasks run their work on, has.
package d.e.b.c.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class u {
    public static final int a = 1;
    public static final ExecutorService b = Executors.newFixedThreadPool(a, runnable -> {
        Thread thread = new Thread(runnable, "task-worker");
        thread.setDaemon(true);
        return thread;
    });
}
