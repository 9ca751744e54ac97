// Stands in for a renamed piece of a bundled library.
package unnamed;

public class Checks {
    public Checks(Object... args) {
    }

    public static Object check(Object... args) {
        return null;
    }

    public static Object checkArgument(Object... args) {
        return null;
    }

    public static Object checkElementIndex(Object... args) {
        return null;
    }

    public static Object checkInitialized(Object... args) {
        return null;
    }

    public static Object checkNotNull(Object... args) {
        return null;
    }

    public static Object checkPositionIndex(Object... args) {
        return null;
    }

    public static Object checkState(Object... args) {
        return null;
    }

    public static Object notNull(Object... args) {
        return null;
    }

    public static Object verify(Object... args) {
        return null;
    }
}
