// Stand-in for a piece of a bundled library: a scheduled executor service under a renamed name.
package unnamed;

public abstract class GuardedScheduledExecutor implements java.util.concurrent.ScheduledExecutorService {
}
