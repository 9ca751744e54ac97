/*
 * Holds a fixed settings set built from a ConfigBuilder. Each builder field is cast to its typed
 * final field. The normal and IO executor providers are each wrapped in a new ExecutorProvider.
 */
package unnamed;

public final class WorkerConfiguration {
    /**
     * Built from an untouched ConfigBuilder, so it carries whatever values a fresh builder starts
     * with.
     */
    public static final WorkerConfiguration DEFAULT = new WorkerConfiguration(new ConfigBuilder());

    public final ClockSource clockSource;
    public final ExecutorProvider ioExecutors;
    public final SchedulerSource schedulerSource;
    public final Tracer tracer;
    public final ExecutorProvider normalExecutors;
    public final IdSource idSource;
    public final ErrorHandler errorHandler;

    public WorkerConfiguration(ConfigBuilder configBuilder) {
        this.clockSource = (ClockSource) configBuilder.clockSource;
        this.idSource = (IdSource) configBuilder.idSource;
        this.schedulerSource = (SchedulerSource) configBuilder.schedulerSource;
        this.normalExecutors = new ExecutorProvider((ExecutorProvider) configBuilder.normalExecutors);
        this.ioExecutors = new ExecutorProvider((ExecutorProvider) configBuilder.ioExecutors);
        this.tracer = (Tracer) configBuilder.tracer;
        this.errorHandler = (ErrorHandler) configBuilder.errorHandler;
    }

}
