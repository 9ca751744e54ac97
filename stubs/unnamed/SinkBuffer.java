// Stands in for Okio's Buffer as the buffered sink uses it, under a renamed name: bytes held in
// order, taken from the front.
package unnamed;

import java.util.Arrays;

public final class SinkBuffer {
    public static final int SEGMENT_SIZE = 8192;

    public byte[] data = new byte[0];
    public long size;

    // Moves byteCount bytes from the front of source to the end of this buffer.
    public void write(long byteCount, SinkBuffer source) {
        int count = (int) Math.min(byteCount, source.size);
        byte[] grown = Arrays.copyOf(data, (int) size + count);
        System.arraycopy(source.data, 0, grown, (int) size, count);
        data = grown;
        size += count;
        source.data = Arrays.copyOfRange(source.data, count, (int) source.size);
        source.size -= count;
    }

    // The bytes that fill whole segments; a partial last segment stays behind.
    public long completeSegmentSize() {
        return size - size % SEGMENT_SIZE;
    }
}
