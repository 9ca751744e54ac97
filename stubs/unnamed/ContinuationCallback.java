// Stand-in for a piece of Kotlin coroutines: a continuation, resumed with the result of a call.
package unnamed;

public interface ContinuationCallback {
    // A suspending lambda that is only copied, never resumed itself, has neither of these.
    default SuspendWaiter getContext() {
        throw new UnsupportedOperationException();
    }

    default void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
