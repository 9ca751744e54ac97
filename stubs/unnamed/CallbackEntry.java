// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CallbackEntry {
    public CallbackEntry(Object... args) {
    }

    public Object target;
}
