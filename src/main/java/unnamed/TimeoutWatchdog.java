/*
 * A watchdog thread, started by its own constructor, that disconnects a ConnectionClient and then
 * sets fired. It does this if the latch is not released within the timeout or if the wait is
 * interrupted.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    /**
     * Held weakly, so a client that nothing else references can be collected; the watchdog then
     * does nothing.
     */
    public final WeakReference targetRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean fired;

    public TimeoutWatchdog(ConnectionClient target, long timeoutMillis) {
        this.targetRef = new WeakReference(target);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        start();
    }

    @Override
    public final void run() {
        WeakReference ref = this.targetRef;
        try {
            // await returns false only on timeout; counting the latch down before then lets the
            // thread end without disconnecting.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                ConnectionClient target = (ConnectionClient) ref.get();
                if (target != null) {
                    target.disconnect();
                    this.fired = true;
                }
            }
        } catch (InterruptedException e) {
            ConnectionClient target = (ConnectionClient) ref.get();
            if (target != null) {
                target.disconnect();
                this.fired = true;
            }
        }
    }
}
