// Stands in for the media extractor's big-endian reader over a byte array, under a renamed name.
package unnamed;

public class ProfileReader {
    public final byte[] data;
    public long position;

    public ProfileReader(byte[] data) {
        this.data = data;
    }

    public void skip(int count) {
        position += count;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[(int) position++] & 0xFF);
        }
        return value;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[(int) position++] & 0xFF);
        }
        return value;
    }
}
