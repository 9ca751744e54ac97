/*
 * Schedules a resolution task after a delay taken from a lazily created clock, and refuses to
 * queue a second task while an earlier one is still waiting to run. The backoff policy checks the
 * calling context first and then performs the scheduling on the stored executor. The handle it
 * returns is kept in pendingBackoff so the next call can see whether that task was cancelled or
 * has started.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger logger = Logger.getLogger(DnsBackoffScheduler.class.getName());

    public final ScheduledExecutorService executor;
    public final sp2 backoffPolicy;
    public Clock clock;
    public PendingBackoff pendingBackoff;

    public DnsBackoffScheduler(HeaderName headerName, GuardedScheduledExecutor scheduledExecutorService, sp2 backoffPolicy) {
        this.executor = scheduledExecutorService;
        this.backoffPolicy = backoffPolicy;
    }

    public final void scheduleResolution(ActivityHolder4 runnable) {
        this.backoffPolicy.checkInContext();
        // The clock is created once and then reused, so every later delay comes from the same
        // instance.
        if (this.clock == null) {
            this.clock = HeaderName.newClock();
        }
        PendingBackoff pending = this.pendingBackoff;
        // Only schedule when no earlier attempt is still waiting to run.
        if (pending == null || ((BackoffState) pending.task).cancelled || ((BackoffState) pending.task).started) {
            long delayNanos = this.clock.nextDelayNanos();
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            ScheduledExecutorService scheduledExecutorService = this.executor;
            this.pendingBackoff = this.backoffPolicy.schedule(runnable, delayNanos, timeUnit, scheduledExecutorService);
            logger.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(delayNanos));
        }
    }
}
