// Stand-in for the coroutine dispatcher of AndroidX WorkManager's task executor.
package unnamed;

import java.util.concurrent.Executor;

public class WorkDispatcher {
    public final Executor executor;

    public WorkDispatcher(Executor executor) {
        this.executor = executor;
    }
}
