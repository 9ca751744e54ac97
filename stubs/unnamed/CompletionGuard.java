// Stands in for a Play services completion guard, under another of its names.
package unnamed;

public class CompletionGuard {
    public CompletionGuard(Object... args) {
    }

    public Object release(Object... args) {
        return null;
    }
}
