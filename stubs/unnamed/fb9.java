// Stand-in for a piece of protobuf's runtime: the hash of a range of bytes.
package unnamed;

public class fb9 {
    public static int b(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
