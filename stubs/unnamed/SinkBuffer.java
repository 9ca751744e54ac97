// Stands in for Okio's Buffer as the buffered sink uses it, under a renamed name: bytes held in
// order, taken from the front.
package unnamed;

import java.util.Arrays;

public final class SinkBuffer extends Payload {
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

    public void write(byte[] source, int offset, int count) {
        byte[] grown = Arrays.copyOf(data, (int) size + count);
        System.arraycopy(source, offset, grown, (int) size, count);
        data = grown;
        size += count;
    }

    public void appendString(String text) {
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        write(bytes, 0, bytes.length);
    }

    public void appendByte(int value) {
        write(new byte[]{(byte) value}, 0, 1);
    }

    // Big-endian, as Okio writes.
    public void appendInt(int value) {
        write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value}, 0, 4);
    }

    public void appendLong(long value) {
        appendInt((int) (value >>> 32));
        appendInt((int) value);
    }

    // Takes every remaining byte of source; returns how many.
    public int write(java.nio.ByteBuffer source) {
        int count = source.remaining();
        byte[] bytes = new byte[count];
        source.get(bytes);
        write(bytes, 0, count);
        return count;
    }
}
