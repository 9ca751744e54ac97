/*
 * Shares one upstream subscription among observers. onEvent only hands each observer to the
 * registrar. connect makes sure a live SharedConnection sits in the shared reference, then
 * subscribes that connection to the downstream source at most once. A connection is replaced only
 * when the reference is empty or holds a disposed one, and each connection's connected flag allows
 * a single subscribe even when connect runs on several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscriptionGate extends EventSource {
    public final ObserverRegistrar scheduler;
    public final EventSource downstream;
    public final AtomicReference currentRef;
    public final int generation;

    public SingleSubscriptionGate(ObserverRegistrar observerRegistrar, EventSource eventSource, AtomicReference atomicReference, int i) {
        this.scheduler = observerRegistrar;
        this.downstream = eventSource;
        this.currentRef = atomicReference;
        this.generation = i;
    }

    @Override
    public final void onEvent(EventObserver observer) {
        this.scheduler.register(observer);
    }

    public final void connect() {
        SharedConnection connection;
        outer:
        while (true) {
            // Reuses the current connection unless there is none or it has been disposed.
            connection = (SharedConnection) this.currentRef.get();
            if (connection != null && !connection.isDisposed()) {
                break;
            }
            SharedConnection fresh = new SharedConnection(this.currentRef, this.generation);
            // Installs the fresh connection with compare-and-set; if another thread changed the
            // reference first, the outer loop re-reads it and may reuse that thread's connection
            // instead.
            do {
                if (this.currentRef.compareAndSet(connection, fresh)) {
                    connection = fresh;
                    break outer;
                }
            } while (this.currentRef.get() == connection);
        }
        AtomicBoolean atomicBoolean = connection.connected;
        // The plain get skips the compare-and-set once connected; the compare-and-set lets only
        // one caller subscribe this connection.
        if (!atomicBoolean.get() && atomicBoolean.compareAndSet(false, true)) {
            this.downstream.subscribe(connection);
        }
    }
}
