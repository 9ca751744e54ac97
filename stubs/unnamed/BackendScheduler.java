// Stands in for a renamed Firebase transport scheduler.
package unnamed;

import java.util.logging.Logger;

public class BackendScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    /** Runs work under the scheduler's guard. */
    public static class Guard {
        public void runGuarded(Runnable work) {
            work.run();
        }
    }

    public final Guard guard = new Guard();
}
