// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class Cancellable {
    public void cancel(Object value) {
    }
}
