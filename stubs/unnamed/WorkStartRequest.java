// Stand-in for AndroidX WorkManager StartWorkRunnable's owner (WorkLauncherImpl).
package unnamed;

public class WorkStartRequest {
    public final Scheduler scheduler;

    public WorkStartRequest(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
