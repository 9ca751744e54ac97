// Stand-in for a piece of Kotlin coroutines: the block run when a timeout passes.
package unnamed;

public abstract class TimeoutBlock implements Runnable {
}
