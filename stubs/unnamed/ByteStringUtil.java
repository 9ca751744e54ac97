// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ByteStringUtil {
    public ByteStringUtil(Object... args) {
    }

    public static Object compare(Object... args) {
        return null;
    }

    public static Object toDisplayString(Object... args) {
        return null;
    }
}
