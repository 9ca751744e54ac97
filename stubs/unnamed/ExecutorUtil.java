// Stand-in for a piece of Guava.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorUtil {
    public static Object rejectionPropagatingExecutor(Executor executor, CatchingFuture catchingFuture) {
        return null;
    }

    public static Object rejectionPropagatingExecutor(Executor executor, AsyncTransformFuture asyncTransformFuture) {
        return null;
    }

    public static Object rejectionPropagatingExecutor(Executor executor, TransformFuture transformFuture) {
        return null;
    }
}
