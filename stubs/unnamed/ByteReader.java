// Stand-in for ExoPlayer's ParsableByteArray (a byte array read from a position up to a limit), under a renamed name.
package unnamed;

import java.nio.ByteOrder;

public class ByteReader {
    public byte[] data;

    public int limit;

    public void skip(int intValue) {
        position += intValue;
    }

    /** Reads a number coded like a UTF-8 character (up to 7 bytes, 36 bits). */
    public long readUtf8Long() {
        int first = data[position] & 0xFF;
        int length = first < 0x80 ? 1 : Integer.numberOfLeadingZeros(~(first << 24));
        if (length == 1 && first >= 0x80 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = length == 1 ? first : first & (0xFF >> (length + 1));
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (next & 0x3F);
        }
        position += length;
        return value;
    }

    public void setPosition(int intValue) {
        position = intValue;
    }

    public int position;

    public int bytesLeft() {
        return limit - position;
    }

    public void readBytes(byte[] byteArray, int intValue, int intValue2) {
        System.arraycopy(data, position, byteArray, intValue, intValue2);
        position += intValue2;
    }

    /** Adds intValue bytes of byteArray after the limit, growing the array when needed. */
    public void appendBytes(byte[] byteArray, int intValue) {
        if (limit + intValue > data.length) {
            data = java.util.Arrays.copyOf(data, limit + intValue);
        }
        System.arraycopy(byteArray, 0, data, limit, intValue);
        limit += intValue;
    }

    /** Reads four bytes, big-endian. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public Object buffer;

    public int intValue;

    public ByteReader(int intValue) {
        this.intValue = intValue;
        this.data = new byte[intValue];
        this.limit = intValue;
    }

    /** The two bytes at intValue past the position as a char, without moving. */
    public char readChar(int intValue, ByteOrder byteOrder) {
        int first = data[position + intValue] & 0xFF;
        int second = data[position + intValue + 1] & 0xFF;
        return (char) (byteOrder == ByteOrder.BIG_ENDIAN ? first << 8 | second : second << 8 | first);
    }

    public void setLength(int intValue) {
        limit = intValue;
    }

    public ByteReader() {
        this.data = new byte[0];
    }
}
