// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ByteArrayCodec {
    public ByteArrayCodec(Object... args) {
    }

    public static Object clamp(Object... args) {
        return null;
    }

    public static Object intercepted(Object... args) {
        return null;
    }

    public static Object smear(Object... args) {
        return null;
    }
}
