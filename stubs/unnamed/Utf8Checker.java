// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Utf8Checker {
    public static final Utf8Checker INSTANCE = new Utf8Checker();
    public static Utf8Checker processor = INSTANCE;
    public static int encodedLength(String str) {
        return 0;
    }
    /**
     * Always false; protobuf's Utf8 checks the bytes.
     */
    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return false;
    }
    public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        return 0;
    }
    public int encode(String text, byte[] bytes, int offset, int length) {
        return 0;
    }
}
