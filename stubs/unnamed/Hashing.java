// Stand-in for renamed bundled helpers: protobuf's length-delimited size and message builders of the crypto and media code.
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    /** The varint size of length, plus the bytes and the tag: (300, 300, 1) gives 2 + 300 + 1. */
    public static int r(int length, int byteCount, int tagSize) {
        int varint = 1;
        int value = length;
        while ((value & ~0x7F) != 0) {
            varint++;
            value >>>= 7;
        }
        return varint + byteCount + tagSize;
    }

    public static String formatByte(byte value, String prefix) {
        return prefix + value;
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
