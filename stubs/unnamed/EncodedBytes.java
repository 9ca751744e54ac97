// Stand-in for the data transport's EncodedPayload, under its renamed name.
package unnamed;

public final class EncodedBytes {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedBytes(PayloadEncoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
