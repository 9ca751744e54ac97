// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnsafeBytes {
    public static void putByte(byte[] buffer, int pos, byte flag) {
    }
}
