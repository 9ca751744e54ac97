// Stand-in for a piece of Kotlin coroutines: a job that can be cancelled.
package unnamed;

public interface Cancellable {
    void cancel(Object cause);
}
