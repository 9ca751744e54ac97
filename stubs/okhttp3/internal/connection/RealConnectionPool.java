// Stand-in for OkHttp's connection pool, with its renamed members.
package okhttp3.internal.connection;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RealConnectionPool {
    // The executor that runs the pool's cleanup.
    public static final ThreadPoolExecutor e = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "OkHttp ConnectionPool");
                thread.setDaemon(true);
                return thread;
            });

    // Maximum idle connections.
    public final int a;
    // Keep-alive duration in nanoseconds.
    public final long b;
    // The pooled connections.
    public final ArrayDeque<RealConnection> c = new ArrayDeque<>();

    public RealConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.a = maxIdleConnections;
        this.b = timeUnit.toNanos(keepAliveDuration);
    }
}
