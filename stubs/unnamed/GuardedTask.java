// Stand-in for a renamed WorkManager step: runs the pending work unless cancelled and completes the future with its result.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final FutureCompleter completer;
    public final Object work;
    public final int kind;

    public GuardedTask(AtomicBoolean cancelled, FutureCompleter completer, Object work, int kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.work = work;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(work instanceof Callable ? ((Callable<?>) work).call() : null);
        } catch (Throwable error) {
            completer.setException(error);
        }
    }
}
