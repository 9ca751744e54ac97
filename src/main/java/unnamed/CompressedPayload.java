/*
 * Holds a byte array together with an integer code and a flag telling whether the bytes are
 * compressed.
 */
package unnamed;

public final class CompressedPayload {
    public final byte[] data;
    public final int code;
    public final boolean compressed;

    public CompressedPayload(int code2, boolean compressed2, byte[] data2) {
        this.code = code2;
        this.data = data2;
        this.compressed = compressed2;
    }
}
