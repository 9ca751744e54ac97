// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public interface CoroutineFrame {
}
