// Stand-in for AndroidX WorkManager WorkerWrapper.
package unnamed;

public class WorkRunner {
    public final RunnerBuilder builder;
    public final WorkPeriodItem workSpec;
    public final Scheduler.TaskExecutor executors;

    public WorkRunner(RunnerBuilder builder) {
        this.builder = builder;
        this.workSpec = builder.workSpec;
        this.executors = builder.taskExecutor;
    }
}
