/*
 * Provides two shared executors, both built once in the static initializer: a growable pool for
 * general client work and a single-thread executor that runs its tasks one after another in
 * submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ClientExecutors {

    public static final ThreadPoolExecutor defaultPool;

    public static final ExecutorService singlePool;


    static {
        SynchronousQueue<Runnable> workQueue = new SynchronousQueue<>();
        NamedThreadFactory threadFactory = new NamedThreadFactory("ClientDefault", 0);
        // Keeps two core threads and allows up to Integer.MAX_VALUE threads. The SynchronousQueue
        // holds no tasks, so a submission that finds no idle thread starts a new one, and extra
        // threads end after 10 seconds idle.
        defaultPool = new ThreadPoolExecutor(2, 2147483647, 10L, TimeUnit.SECONDS, workQueue, threadFactory);
        singlePool = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 0));
    }
}
