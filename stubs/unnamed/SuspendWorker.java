// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SuspendWorker {
    public static Object execute(SuspendWorker owner, Object object, SuspendStateMachine suspendStateMachine) {
        return null;
    }
}
