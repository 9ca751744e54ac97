// Stand-in for AndroidX WorkManager WorkerWrapper.Builder.
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public class RunnerBuilder {
    public final Context context;
    public final Object configuration;
    public final Scheduler.TaskExecutor taskExecutor;
    public final Scheduler scheduler;
    public final WorkDatabase database;
    public final WorkPeriodItem workSpec;
    public final List tags;
    /**
     * Starts as null here, whereas WorkManager's builder starts with empty runtime extras.
     */
    public Object runtimeExtras;

    public RunnerBuilder(Context context, Object configuration, Scheduler.TaskExecutor taskExecutor, Scheduler scheduler,
            WorkDatabase database, WorkPeriodItem workSpec, List tags) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.database = database;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
