// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ResumableContinuation {
    public ExecutionContext context;

    public ExecutionContext getContext() {
        return context;
    }
    public void resumeWith(Object object0) {
    }
}
