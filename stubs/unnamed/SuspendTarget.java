// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SuspendTarget {
    public Object execute(Object object, Object object2, SuspendContinuation4 suspendContinuation4) {
        return null;
    }
}
