// Stand-in for ExoPlayer's parsable byte array: a buffer read from the front.
package unnamed;

public class ByteScratch {
    public final byte[] data;
    public int position;

    public ByteScratch(int size) {
        this.data = new byte[size];
    }

    /** The next four bytes, big-endian. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
