/*
 * Appends byte ranges to a growable buffer, but only while enabled is set. Both write methods copy
 * bytes[start, end) to position length and grow the buffer to twice the required size when it is
 * too small, so they act the same. buffer must be non-null before enabling. The two constants hold
 * the same three bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayAccumulator {
    public static final byte[] startCode = {0, 0, 1};
    public static final byte[] startCodeAlt = {0, 0, 1};
    public byte[] buffer;
    public boolean enabled;
    public int headerSize;
    public int length;
    public int trailerSize;

    /**
     * Example: a 10-byte buffer holding 8 bytes receives 5 more; 13 is required, so the buffer
     * grows to 26 before the copy and length becomes 13.
     */
    public void write(byte[] bytes, int start, int end) {
        if (this.enabled) {
            int count = end - start;
            int capacity = this.buffer.length;
            int current = this.length;
            int required = current + count;
            if (capacity < required) {
                this.buffer = Arrays.copyOf(this.buffer, required * 2);
            }
            System.arraycopy(bytes, start, this.buffer, this.length, count);
            this.length += count;
        }
    }

    public void writeGrowing(byte[] bytes, int start, int end) {
        if (this.enabled) {
            int count = end - start;
            int capacity = this.buffer.length;
            int current = this.length;
            int required = current + count;
            if (capacity < required) {
                this.buffer = Arrays.copyOf(this.buffer, required + required);
            }
            System.arraycopy(bytes, start, this.buffer, this.length, count);
            this.length += count;
        }
    }
}
