// Stand-in for a piece of Kotlin coroutines: a frame of a suspended call stack.
package unnamed;

public interface CoroutineFrame {
    // The frame that called this one, or null where none is known.
    default CoroutineFrame getCallerFrame() {
        return null;
    }
}
