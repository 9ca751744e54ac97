// Stand-in for a piece of Guava.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Unlike Guava, rejections here never fail the future.
 */
public class ExecutorUtil {
    public static Executor rejectionPropagatingExecutor(Executor executor, CatchingFuture catchingFuture) {
        return executor;
    }

    public static Executor rejectionPropagatingExecutor(Executor executor, AsyncTransformFuture asyncTransformFuture) {
        return executor;
    }

    public static Executor rejectionPropagatingExecutor(Executor executor, TransformFuture transformFuture) {
        return executor;
    }
}
