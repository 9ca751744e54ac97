// Stand-in for a piece of Guava: a computation that gives its result as a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncCallable {
    ListenableFuture call() throws Exception;
}
