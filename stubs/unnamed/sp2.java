// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class sp2 {
    public void checkInContext() {
    }
    public PendingBackoff schedule(ActivityHolder4 runnable, long delayNanos, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        return null;
    }
}
