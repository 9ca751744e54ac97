// Stand-in for Firebase App Check's token refresh scheduler.
package unnamed;

public class SchedulerExecutor {
}
