// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Suspender {
    public ClientCallHandle process(Object object, Object object2, SuspendContinuation suspendContinuation) {
        return null;
    }
}
