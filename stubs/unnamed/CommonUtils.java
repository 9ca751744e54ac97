// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CommonUtils {
    public CommonUtils(Object... args) {
    }

    public static Object builderOf(Object... args) {
        return null;
    }

    public static Object fetchDocument(Object... args) {
        return null;
    }

    public static Object hasFlag(Object... args) {
        return null;
    }

    public static Object ordinal(Object... args) {
        return null;
    }

    public static Object textOf(Object... args) {
        return null;
    }
}
