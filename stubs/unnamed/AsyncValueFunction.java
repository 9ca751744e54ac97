// Stand-in for a piece of Guava: a function whose value comes as a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncValueFunction {
    ListenableFuture apply(Object input) throws Exception;
}
