// Stands in for a renamed Firebase transport scheduler.
package unnamed;

import java.util.logging.Logger;

public class BackendScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    /** Runs work under the scheduler's guard. */
    public static class Guard {
        public Object runGuarded(Object work) {
            if (work instanceof Runnable) ((Runnable) work).run();
            return null;
        }
    }

    public final Guard guard = new Guard();
    public BackendRegistryLike registry;

    /** Looks up a transport backend by name. */
    public interface BackendRegistryLike {
        Object backendFor(String name);
    }
}
