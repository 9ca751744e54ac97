/*
 * Forwards subscriber callbacks to a delegate. Until ready is set, each call is wrapped in a task
 * and queued in pending instead. Once ready, o, p and q go straight to the delegate, while n
 * always passes through runWhenReady.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredSubscriber extends m52 {
    public final m52 delegate;

    public List pending = new ArrayList<>();

    /**
     * Volatile so the unlocked fast-path checks in o, p and q see a change without taking the
     * lock.
     */
    public volatile boolean ready;

    public DeferredSubscriber(m52 delegate) {
        this.delegate = delegate;
    }

    // Runs the task at once when ready, otherwise queues it
    public final void runWhenReady(Runnable task) {
        boolean shouldRunNow;
        // The check and the add share the lock, so the flag cannot change between them; the task
        // itself runs outside the lock.
        synchronized (this) {
            shouldRunNow = this.ready;
            if (!shouldRunNow) {
                this.pending.add(task);
            }
        }
        if (shouldRunNow) {
            task.run();
        }
    }

    @Override
    public final void n(StreamStatus status, Metadata2 metadata) {
        runWhenReady(new SubscribeTask(1, this, status, metadata));
    }

    @Override
    public final void o(Metadata2 metadata) {
        if (this.ready) {
            this.delegate.o(metadata);
        } else {
            runWhenReady(new ValueTask(13, this, metadata, false));
        }
    }

    @Override
    public final void p(Object event) {
        if (this.ready) {
            this.delegate.p(event);
        } else {
            runWhenReady(new ValueTask(14, this, event, false));
        }
    }

    @Override
    public final void q() {
        if (this.ready) {
            this.delegate.q();
        } else {
            runWhenReady(new TaskRunner(this, 7));
        }
    }
}
