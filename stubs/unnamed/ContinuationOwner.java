// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ContinuationOwner {
    public static Object resume(ContinuationOwner continuationOwner, SuspendResultHolder suspendResultHolder) {
        return null;
    }
}
