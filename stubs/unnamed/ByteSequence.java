// Stand-in for a piece of Okio: an immutable run of bytes.
package unnamed;

public class ByteSequence {
    public static final ByteSequence DEFAULT = new ByteSequence(new byte[0]);

    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
