// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SuspendOwner {
    public Object execute(CoroutineContinuation coroutineContinuation) {
        return null;
    }
    public Object resume(SuspendLambdaState suspendLambdaState) {
        return null;
    }
}
