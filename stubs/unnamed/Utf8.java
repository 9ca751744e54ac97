// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Utf8 {
    public static Utf8 DEFAULT = new Utf8();
    public String decodeUtf8(byte[] bytes, int index, int size) {
        return null;
    }
}
