// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public abstract class RequestExecutor {
    /** The suspending call; a continuation resumes it with null arguments, its state kept in the continuation. */
    public abstract Object execute(Object request, Object tag, ContinuationBase continuation);
}
