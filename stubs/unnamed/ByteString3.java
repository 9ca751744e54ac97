// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ByteString3 {
    public ByteString3(Object... args) {
    }

    public static Object EMPTY;

    public static Object checkRange(Object... args) {
        return null;
    }

    public Object isValidUtf8(Object... args) {
        return null;
    }

    public Object size(Object... args) {
        return null;
    }

    public Object writeTo(Object... args) {
        return null;
    }
}
