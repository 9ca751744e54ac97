// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class no4 extends df4 {
    public ScheduledExecutorService scheduledExecutorService;
    public no4(ScheduledExecutorService scheduledExecutorService) {
        this.scheduledExecutorService = scheduledExecutorService;
    }
}
