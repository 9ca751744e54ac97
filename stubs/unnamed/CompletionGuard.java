// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CompletionGuard {
    public CompletionGuard(Object... args) {
    }

    public Object release(Object... args) {
        return null;
    }
}
