// Stand-in for a piece of a bundled library.
package unnamed;

public class if4 {
    public static boolean a;

    // The scheduler pools, kept for purging.
    public static final java.util.Map<java.util.concurrent.ScheduledThreadPoolExecutor, Object> d = new java.util.concurrent.ConcurrentHashMap<>();
}
