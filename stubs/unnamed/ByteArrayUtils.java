// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ByteArrayUtils {
    public ByteArrayUtils(Object... args) {
    }

    public static Object H(Object... args) {
        return null;
    }

    public static Object cacheArray(Object... args) {
        return null;
    }

    public static Object clone(Object... args) {
        return null;
    }

    public static Object cloneArray(Object... args) {
        return null;
    }

    public static Object cloneBytes(Object... args) {
        return null;
    }

    public static Object concat(Object... args) {
        return null;
    }

    public static Object copy(Object... args) {
        return null;
    }

    public static Object copyOf(Object... args) {
        return null;
    }

    public static Object copyRange(Object... args) {
        return null;
    }

    public static Object hash(Object... args) {
        return null;
    }

    public static Object hashBytes(Object... args) {
        return null;
    }

    public static Object linkedMapWithCapacity(Object... args) {
        return null;
    }

    public static Object normalize(Object... args) {
        return null;
    }

    public static Object toKey(Object... args) {
        return null;
    }

    public static Object toPublicKeyInfo(Object... args) {
        return null;
    }
}
