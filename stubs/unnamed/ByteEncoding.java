// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ByteEncoding {
    public ByteEncoding(Object... args) {
    }

    public static Object BASE16;
}
