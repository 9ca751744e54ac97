// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CancelHelper {
    public CancelHelper(Object... args) {
    }

    public static Object DISPOSED;

    public static Object cancel(Object... args) {
        return null;
    }

    public static Object isCancelled(Object... args) {
        return null;
    }

    public static Object setOnce(Object... args) {
        return null;
    }

    public static Object validate(Object... args) {
        return null;
    }
}
