// Stand-in for renamed bundled pieces sharing one name: WorkManager's task-executor wrapper and Firestore's default callback executor.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    /** Runs listener callbacks on the main thread. */
    public static final Executor defaultExecutor = new Handler(Looper.getMainLooper())::post;

    public final TaskExecutor executor;

    public ExecutorProvider(ExecutorProvider wrapped) {
        this.executor = wrapped == null ? new TaskExecutor(0) : wrapped.executor;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }
}
