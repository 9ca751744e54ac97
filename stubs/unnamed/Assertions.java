// Stands in for a renamed piece of a bundled library.
package unnamed;

public class Assertions {
    public Assertions(Object... args) {
    }

    public static Object addSuppressed(Object... args) {
        return null;
    }

    public static Object awaitResult(Object... args) {
        return null;
    }

    public static Object check(Object... args) {
        return null;
    }

    public static Object checkElementIndex(Object... args) {
        return null;
    }

    public static Object checkState(Object... args) {
        return null;
    }
}
