// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SuspendingTask {
    public Object execute(SuspendContinuation8 suspendContinuation8) {
        return null;
    }
    public Object execute(Object object, Object suspendContinuation3) {
        return null;
    }
}
