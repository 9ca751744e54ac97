// Stands in for WorkManager's serial executor, under a renamed name: one task at a time, in order.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor {
    public final Object monitor = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public void scheduleNext() {
        synchronized (monitor) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
