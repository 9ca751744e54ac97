// Stand-in for AndroidX WorkManager Processor.
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/** Starts work and keeps the running workers by work-spec id. */
public class Scheduler {
    public static final String TAG = "WM-Processor";

    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final HashMap<String, WorkRunner> runningWorkers = new HashMap<>();
    public final HashMap<String, Set<StartToken>> workTokens = new HashMap<>();
    public final Context context;
    public final Object configuration;
    public final TaskExecutor taskExecutor;
    public final WorkDatabase database;

    public Scheduler(Context context, Object configuration, TaskExecutor taskExecutor, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.database = database;
    }

    /** The task executors of WorkManager: a serial one for its own steps and the workers' dispatcher. */
    public static final class TaskExecutor {
        public final ExecutorAdapter executor;
        public final WorkDispatcher dispatcher;

        public TaskExecutor(ExecutorAdapter executor) {
            this.executor = executor;
            this.dispatcher = new WorkDispatcher(executor);
        }
    }

    public Object getWorker(String workSpecId) {
        return runningWorkers.get(workSpecId);
    }

    public Object removeWorker(String workSpecId) {
        workTokens.remove(workSpecId);
        return runningWorkers.remove(workSpecId);
    }

    /** Tells the listeners, on the task executor, that the work ended without running. */
    public void finishUnscheduled(WorkId id) {
        taskExecutor.executor.execute(() -> {
            synchronized (lock) {
                for (Object listener : new ArrayList<>(listeners)) {
                    ((ExecutionListener) listener).onExecuted(id, false);
                }
            }
        });
    }
}
