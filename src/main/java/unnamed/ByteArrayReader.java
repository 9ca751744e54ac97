/*
 * Decodes protocol-buffer wire data from a window of a byte array, keeping a read position between
 * an inclusive start offset and an exclusive end. Varints take an unrolled fast path when at least
 * ten bytes remain. Otherwise they use a byte-by-byte loop, which starts again from the position
 * the fast path left uncommitted. pushLimit and popLimit narrow and restore the readable window by
 * pulling bufferEnd back and storing the hidden byte count in bufferSizeAfterLimit, so every
 * bounds check against bufferEnd also respects the current limit. readTag records lastTag, which
 * checkLastTagWas and skipField use to check group endings.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayReader extends CodedReader {
    public final byte[] buffer;
    /**
     * Absolute limit counted in bytes from startPosition, not from index zero; Integer.MAX_VALUE
     * means no limit is active.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Number of bytes cut off the end of the window by the current limit; they are added back to
     * bufferEnd before each recompute.
     */
    public int bufferSizeAfterLimit;
    /**
     * Exclusive end of the readable bytes, already pulled back by any active limit.
     */
    public int bufferEnd;
    /**
     * Value last returned by readTag, or 0 once the end was reached.
     */
    public int lastTag;
    public final int startPosition;
    public int position;

    public ByteArrayReader(byte[] data, int offset, int len, boolean shouldReuseData) {
        super(0);
        buffer = data;
        // bufferEnd is exclusive, so offset 4 and len 6 give a window of indices 4 through 9 and
        // an end of 10.
        this.bufferEnd = len + offset;
        this.position = offset;
        this.startPosition = offset;
    }

    /**
     * Needs four bytes before bufferEnd and assembles them least significant first: bytes 01 00 00
     * 00 give 1, and 00 00 00 80 give Integer.MIN_VALUE. Position moves only after the bounds
     * check passes.
     */
    public int readRawLittleEndian32() throws InvalidProtocolException {
        int pos = this.position;
        if (this.bufferEnd - pos < 4) {
            throw InvalidProtocolException.truncatedMessage();
        }
        this.position = pos + 4;
        byte[] buf = this.buffer;
        return (buf[pos + 3] & 255) << 24 | (buf[pos] & 255) | ((buf[pos + 1] & 255) << 8) | ((buf[pos + 2] & 255) << 16);
    }

    @Override
    public void checkLastTagWas(int value) throws InvalidProtocolException {
        if (this.lastTag != value) {
            throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /**
     * Each byte is widened to long and masked with 255 before shifting, so a negative byte does
     * not sign-extend into the higher bits; bytes 01 followed by seven zeros give 1.
     */
    public long readRawLittleEndian64() throws InvalidProtocolException {
        int pos = this.position;
        if (this.bufferEnd - pos < 8) {
            throw InvalidProtocolException.truncatedMessage();
        }
        this.position = pos + 8;
        byte[] buf = this.buffer;
        return (((long) buf[pos + 7] & 255) << 56) | ((long) buf[pos] & 255) | (((long) buf[pos + 1] & 255) << 8) | (((long) buf[pos + 2] & 255) << 16) | (((long) buf[pos + 3] & 255) << 24) | (((long) buf[pos + 4] & 255) << 32) | (((long) buf[pos + 5] & 255) << 40) | (((long) buf[pos + 6] & 255) << 48);
    }

    @Override
    public int getTotalBytesRead() {
        // Counts from startPosition rather than zero, which is the base that pushLimit and
        // currentLimit use.
        return this.position - this.startPosition;
    }

    /**
     * Each byte carries seven bits, low group first, and its high bit marks that more bytes
     * follow. The fast path XORs the sign-extended bytes in, then XORs a constant that cancels the
     * continuation and sign bits left behind. For bytes AC 02 the first XOR gives 0xFFFFFEAC,
     * which is still negative, and XOR with -128 yields 300. The fast path indexes without checks,
     * so it needs ten bytes in the window, and it writes position only on success.
     */
    public int readRawVarint32() throws InvalidProtocolException {
        int result;
        int pos = this.position;
        int end = this.bufferEnd;
        if (end != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            int first = buf[pos];
            // A first byte below 128 is the whole value and uses one byte.
            if (first >= 0) {
                this.position = next;
                return first;
            } else if (end - next >= 9) {
                int cursor = next + 1;
                int value = first ^ (buf[next] << 7);
                if (value < 0) {
                    result = value ^ -128;
                } else {
                    int afterThird = cursor + 1;
                    int value14 = value ^ (buf[cursor] << 14);
                    if (value14 >= 0) {
                        result = value14 ^ 16256;
                        cursor = afterThird;
                    } else {
                        cursor = afterThird + 1;
                        int value21 = value14 ^ (buf[afterThird] << 21);
                        if (value21 >= 0) {
                            int high = buf[cursor++];
                            result = value21 ^ (high << 28) ^ 266354560;
                            // Bytes past the fifth only extend the value beyond 32 bits and are skipped
                            if (high < 0 && buf[cursor++] < 0 && buf[cursor++] < 0 && buf[cursor++] < 0
                                    && buf[cursor++] < 0 && buf[cursor++] < 0) {
                                // All ten bytes carry the continuation bit, so the slow path reads
                                // them again from the start and throws malformedVarint.
                                return (int) readRawVarint64SlowPath();
                            }
                        } else {
                            result = value21 ^ -2080896;
                        }
                    }
                }
                this.position = cursor;
                return result;
            }
        }
        // Reached when the window is empty or fewer than ten bytes remain; the slow path's 64-bit
        // result is cut to its low 32 bits.
        return (int) readRawVarint64SlowPath();
    }

    @Override
    public boolean isAtEnd() {
        return this.position == this.bufferEnd;
    }

    /**
     * Uses the same XOR scheme as readRawVarint32, held in a long from the fifth byte on so that
     * shifts of 28 and more don't wrap. When the ninth byte still signals continuation, a tenth
     * byte is consumed, and only if that byte also signals continuation does the slow path take
     * over.
     */
    public long readRawVarint64() throws InvalidProtocolException {
        int pos = this.position;
        int end = this.bufferEnd;
        if (end != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            int first = buf[pos];
            if (first >= 0) {
                this.position = next;
                return (long) first;
            } else if (end - next >= 9) {
                long result;
                int partial = first ^ (buf[next++] << 7);
                if (partial < 0) {
                    result = (long) (partial ^ -128);
                } else {
                    partial ^= buf[next++] << 14;
                    if (partial >= 0) {
                        result = (long) (partial ^ 16256);
                    } else {
                        partial ^= buf[next++] << 21;
                        if (partial < 0) {
                            result = (long) (partial ^ -2080896);
                        } else {
                            result = partial ^ ((long) buf[next++] << 28);
                            if (result >= 0) {
                                result ^= 266354560L;
                            } else {
                                result ^= (long) buf[next++] << 35;
                                if (result < 0) {
                                    result ^= -34093383808L;
                                } else {
                                    result ^= (long) buf[next++] << 42;
                                    if (result >= 0) {
                                        result ^= 4363953127296L;
                                    } else {
                                        result ^= (long) buf[next++] << 49;
                                        if (result < 0) {
                                            result ^= -558586000294016L;
                                        } else {
                                            result ^= ((long) buf[next++] << 56) ^ 0xfe03f80fe03f80L;
                                            if (result < 0 && buf[next++] < 0) {
                                                return readRawVarint64SlowPath();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                this.position = next;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    @Override
    public void popLimit(int limit) {
        this.currentLimit = limit;
        recomputeBufferSizeAfterLimit();
    }

    /**
     * Reads at most ten bytes, ORing each seven-bit group in at a shift 7 higher than the last:
     * bytes AC 02 give 44 | (2 << 7) = 300. Running out of window throws truncatedMessage, and a
     * tenth byte that still has its continuation bit throws malformedVarint.
     */
    public long readRawVarint64SlowPath() throws InvalidProtocolException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int pos = this.position;
            if (pos != this.bufferEnd) {
                this.position = pos + 1;
                result |= ((long) (this.buffer[pos] & Byte.MAX_VALUE)) << shift;
                if ((this.buffer[pos] & 128) == 0) {
                    return result;
                }
            } else {
                throw InvalidProtocolException.truncatedMessage();
            }
        }
        throw InvalidProtocolException.malformedVarint();
    }

    @Override
    public int pushLimit(int byteLimit) throws InvalidProtocolException {
        if (byteLimit >= 0) {
            int totalBytesRead = byteLimit + getTotalBytesRead();
            // A negative sum means the addition overflowed int.
            if (totalBytesRead >= 0) {
                int oldLimit = this.currentLimit;
                if (totalBytesRead <= oldLimit) {
                    this.currentLimit = totalBytesRead;
                    recomputeBufferSizeAfterLimit();
                    return oldLimit;
                }
                throw InvalidProtocolException.truncatedMessage();
            }
            throw new InvalidProtocolException("Failed to parse the message.");
        }
        throw InvalidProtocolException.negativeSize();
    }

    /**
     * First undoes the previous cut by adding bufferSizeAfterLimit back, then cuts again against
     * currentLimit. With start 0, bufferEnd 100 and limit 15, 85 bytes are hidden and bufferEnd
     * becomes 15; restoring Integer.MAX_VALUE puts bufferEnd back at 100.
     */
    public void recomputeBufferSizeAfterLimit() {
        this.bufferEnd += this.bufferSizeAfterLimit;
        int end = this.bufferEnd;
        int bufferedSinceStart = end - this.startPosition;
        int limit = this.currentLimit;
        if (bufferedSinceStart > limit) {
            this.bufferSizeAfterLimit = bufferedSinceStart - limit;
            this.bufferEnd = end - this.bufferSizeAfterLimit;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }

    @Override
    public boolean readBool() throws InvalidProtocolException {
        // Any nonzero varint counts as true, including multi-byte ones.
        return readRawVarint64() != 0;
    }

    /**
     * A negative size or one past bufferEnd throws without moving position; size 0 is accepted and
     * changes nothing.
     */
    public void skipRawBytes(int size) throws InvalidProtocolException {
        if (size >= 0) {
            int end = this.bufferEnd;
            int pos = this.position;
            if (size <= end - pos) {
                this.position = pos + size;
                return;
            }
        }
        if (size < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        throw InvalidProtocolException.truncatedMessage();
    }

    /**
     * Reads a length prefix first. A positive length that fits is copied out, zero returns the
     * shared ByteString2.EMPTY, a negative length throws negativeSize, and a length past bufferEnd
     * throws truncatedMessage.
     */
    @Override
    public ByteString2 readBytes() throws InvalidProtocolException {
        byte[] bytes;
        ByteString2 empty;
        int length = readRawVarint32();
        byte[] data = this.buffer;
        if (length > 0) {
            int end = this.bufferEnd;
            int pos = this.position;
            if (length <= end - pos) {
                ByteString2 copy = ByteString2.copyFrom(data, pos, length);
                this.position += length;
                return copy;
            }
        }
        if (length == 0) {
            return ByteString2.EMPTY;
        }
        if (length > 0) {
            int end = this.bufferEnd;
            int pos = this.position;
            if (length <= end - pos) {
                bytes = Arrays.copyOfRange(data, pos, length + pos);
                this.position += length;
                empty = ByteString2.EMPTY;
                return new ByteString2(bytes);
            }
        }
        if (length <= 0) {
            if (length == 0) {
                bytes = Internal.EMPTY_BYTES;
            } else {
                throw InvalidProtocolException.negativeSize();
            }
        } else {
            throw InvalidProtocolException.truncatedMessage();
        }
        empty = ByteString2.EMPTY;
        return new ByteString2(bytes);
    }

    @Override
    public double readDouble() throws InvalidProtocolException {
        // Reinterprets the eight little-endian bytes as IEEE 754 bits; no numeric conversion takes
        // place.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    /**
     * A negative int32 written as a ten-byte varint still decodes correctly, because only the low
     * 32 bits are kept.
     */
    @Override
    public int readInt32() throws InvalidProtocolException {
        return readRawVarint32();
    }

    @Override
    public int readFixed32() throws InvalidProtocolException {
        return readRawLittleEndian32();
    }

    @Override
    public long readFixed64() throws InvalidProtocolException {
        return readRawLittleEndian64();
    }

    @Override
    public float readFloat() throws InvalidProtocolException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public int readUInt32() throws InvalidProtocolException {
        return readRawVarint32();
    }

    @Override
    public long readInt64() throws InvalidProtocolException {
        return readRawVarint64();
    }

    @Override
    public int readSFixed32() throws InvalidProtocolException {
        return readRawLittleEndian32();
    }

    @Override
    public long readSFixed64() throws InvalidProtocolException {
        return readRawLittleEndian64();
    }

    @Override
    public int readSInt32() throws InvalidProtocolException {
        // Zigzag decoding: raw 3 gives -(1) ^ 1 = -2 and raw 4 gives 0 ^ 2 = 2; the unsigned shift
        // keeps the top bit from spreading.
        int raw = readRawVarint32();
        return (-(raw & 1)) ^ (raw >>> 1);
    }

    @Override
    public long readSInt64() throws InvalidProtocolException {
        long raw = readRawVarint64();
        return (-(raw & 1)) ^ (raw >>> 1);
    }

    /**
     * Takes the same length checks as readBytes, but decodes the bytes with the String constructor
     * and Internal.UTF_8.
     */
    @Override
    public String readString() throws InvalidProtocolException {
        int length = readRawVarint32();
        if (length > 0) {
            int end = this.bufferEnd;
            int pos = this.position;
            if (length <= end - pos) {
                String str = new String(this.buffer, pos, length, Internal.UTF_8);
                this.position += length;
                return str;
            }
        }
        if (length == 0) {
            return "";
        }
        if (length < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        throw InvalidProtocolException.truncatedMessage();
    }

    /**
     * Takes the same length checks as readString, but decodes through Utf8.DEFAULT.decodeUtf8
     * instead of the String constructor.
     */
    @Override
    public String readStringRequireUtf8() throws InvalidProtocolException {
        int length = readRawVarint32();
        int pos = this.position;
        if (length > 0) {
            int end = this.bufferEnd;
            if (length <= end - pos) {
                byte[] data = this.buffer;
                String decoded = Utf8.DEFAULT.decodeUtf8(data, pos, length);
                this.position += length;
                return decoded;
            }
        }
        if (length == 0) {
            return "";
        }
        if (length <= 0) {
            throw InvalidProtocolException.negativeSize();
        }
        throw InvalidProtocolException.truncatedMessage();
    }

    /**
     * At the end of the window it returns 0 and stores 0 in lastTag. A tag whose field number, the
     * bits above the low three, is zero throws.
     */
    @Override
    public int readTag() throws InvalidProtocolException {
        if (isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32();
        if (this.lastTag >>> 3 != 0) {
            return this.lastTag;
        }
        throw new InvalidProtocolException("Protocol message contained an invalid tag (zero).");
    }

    @Override
    public int readEnum() throws InvalidProtocolException {
        return readRawVarint32();
    }

    @Override
    public long readUInt64() throws InvalidProtocolException {
        return readRawVarint64();
    }

    /**
     * The wire type is the low three bits of the tag. Only an end-group tag (4) returns false,
     * which lets the caller stop a group. Types 0, 1, 2, 3 and 5 skip their payload and return
     * true, while 6 and 7 throw.
     */
    @Override
    public boolean skipField(int tag) throws IOException {
        int wireType = tag & 7;
        int count = 0;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType == 2) {
                    skipRawBytes(readRawVarint32());
                } else if (wireType == 3) {
                    skipGroup();
                    // The group must close with an end-group tag of the same field number: tag 11
                    // (field 1, type 3) expects lastTag 12.
                    checkLastTagWas(((tag >>> 3) << 3) | 4);
                } else if (wireType == 4) {
                    return false;
                } else if (wireType == 5) {
                    skipRawBytes(4);
                } else {
                    throw InvalidProtocolException.invalidWireType();
                }
                return true;
            }
            skipRawBytes(8);
            return true;
        }
        // Varint: scans until a byte with its high bit clear, at most ten bytes. With fewer than
        // ten bytes left, each step checks bufferEnd; otherwise the loop indexes the array
        // directly.
        int end = this.bufferEnd;
        int pos = this.position;
        if (end - pos < 10) {
            while (count < 10) {
                int current = this.position;
                if (current != this.bufferEnd) {
                    this.position = current + 1;
                    if (this.buffer[current] >= 0) {
                        return true;
                    }
                    count++;
                } else {
                    throw InvalidProtocolException.truncatedMessage();
                }
            }
            throw InvalidProtocolException.malformedVarint();
        }
        byte[] buf = this.buffer;
        while (count < 10) {
            if (buf[this.position++] >= 0) {
                return true;
            }
            count++;
        }
        throw InvalidProtocolException.malformedVarint();
    }
}
