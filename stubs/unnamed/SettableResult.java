// Stands in for AndroidX Concurrent's ResolvableFuture as its listeners use it, under a renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SettableResult {
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public boolean done;

    public synchronized void addListener(Runnable listener, Executor executor) {
        if (done) {
            executor.execute(listener);
            return;
        }
        listeners.add(() -> executor.execute(listener));
    }

    // Completes the future once; every listener then runs on its executor.
    public void complete() {
        ArrayList<Runnable> pending;
        synchronized (this) {
            if (done) return;
            done = true;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) listener.run();
    }
}
