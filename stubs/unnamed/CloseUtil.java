// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CloseUtil {
    public CloseUtil(Object... args) {
    }

    public static Object anyMatch(Object... args) {
        return null;
    }

    public static Object cancel(Object... args) {
        return null;
    }

    public static Object closeQuietly(Object... args) {
        return null;
    }

    public static Object removeRemainingMatching(Object... args) {
        return null;
    }

    public static Object write(Object... args) {
        return null;
    }
}
