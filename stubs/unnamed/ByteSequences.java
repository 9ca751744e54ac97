// Stand-in for a piece of a bundled library.
package unnamed;

public class ByteSequences {
    public static Object encodeUtf8(String text) {
        return null;
    }
}
