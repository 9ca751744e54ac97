// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class FlowOps {
    public static Object collect(Object value, Object value2, SuspendContinuation2 suspendContinuation2) {
        return null;
    }
}
