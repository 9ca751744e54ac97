// Stand-in for a piece of a bundled library's internals.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class TaskExecutors {
    public static TaskExecutors DEFAULT;
    public ListenableFuture submit(DeferredCallable callable) {
        return null;
    }
}
