// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class CallerContinuation implements CoroutineFrame {
    public void resumeWith(Object value) {
    }
}
