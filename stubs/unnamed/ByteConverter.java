// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ByteConverter {
    public ByteConverter(Object... args) {
    }

    public static Object DEFAULT;

    public static Object t(Object... args) {
        return null;
    }

    public Object getSpeed(Object... args) {
        return null;
    }
}
