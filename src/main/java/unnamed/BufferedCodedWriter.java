/*
 * Encodes protobuf-style wire data (varint tags and integers, little-endian fixed32/fixed64, and
 * length-prefixed bytes, strings and nested messages) into one fixed-size byte array, and hands
 * the bytes to an OutputStream when room runs out. The public field and value writers first call
 * ensureSpace with a worst-case byte count, which flushes the array if fewer bytes remain. They
 * then call the low-level writers (writeTag, the NoTag varint writers and the LE writers), which
 * advance `position` with no bounds check of their own. `position` counts the pending bytes in
 * `buffer`, and flushBuffer writes exactly those and resets it to 0, so the low-level writers must
 * only run after a matching ensureSpace.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedCodedWriter extends BaseCodedWriter {

    // START MUTABLE FIELDS
    public int position;
    // END MUTABLE FIELDS

    public final byte[] buffer;
    public final int limit;
    public final OutputStream out;

    /**
     * A negative size is rejected. Any size below 20 is raised to 20, so that the largest single
     * reservation made by the field writers (20 bytes) still fits after a flush; for example, a
     * requested size of 0 yields a 20-byte buffer.
     */
    public BufferedCodedWriter(OutputStream outputStream, int bufferSize) {
        if (bufferSize < 0) {
            Logger6.m("bufferSize must be >= 0");
            throw null;
        }
        bufferSize = Math.max(bufferSize, 20);
        this.buffer = new byte[bufferSize];
        this.limit = bufferSize;

        if (outputStream == null) {
            Logger3.k("out");
            throw null;
        }
        this.out = outputStream;
    }

    @Override
    public final void writeInt64Field(long value) throws IOException {
        // Writes the value as a bare varint with no tag. 10 bytes is the longest a 64-bit varint
        // can be (64 bits in 7-bit groups).
        ensureSpace(10);
        writeUInt64NoTag(value);
    }

    /**
     * Stores the four bytes lowest first and advances position by 4; for example 0x01020304
     * becomes 04 03 02 01. The caller must have reserved the 4 bytes.
     */
    public final void writeFixed32LE(int value) {
        int start = this.position;
        int next1 = start + 1;
        this.position = next1;
        byte low = (byte) (value & 255);
        byte[] buf = this.buffer;
        buf[start] = low;
        int next2 = start + 2;
        this.position = next2;
        buf[next1] = (byte) ((value >> 8) & 255);
        int next3 = start + 3;
        this.position = next3;
        buf[next2] = (byte) ((value >> 16) & 255);
        this.position = start + 4;
        buf[next3] = (byte) ((value >> 24) & 255);
    }

    /**
     * Same little-endian layout as writeFixed32LE but eight bytes, each taken by shifting the long
     * right 8 more bits; needs 8 reserved bytes.
     */
    public final void writeFixed64LE(long value) {
        int start = this.position;
        int next1 = start + 1;
        this.position = next1;
        byte low = (byte) (((int) value) & 255);
        byte[] buf = this.buffer;
        buf[start] = low;
        int next2 = start + 2;
        this.position = next2;
        buf[next1] = (byte) (((int) (value >> 8)) & 255);
        int next3 = start + 3;
        this.position = next3;
        buf[next2] = (byte) (((int) (value >> 16)) & 255);
        int next4 = start + 4;
        this.position = next4;
        buf[next3] = (byte) (((int) (value >> 24)) & 255);
        int next5 = start + 5;
        this.position = next5;
        buf[next4] = (byte) (((int) (value >> 32)) & 255);
        int next6 = start + 6;
        this.position = next6;
        buf[next5] = (byte) (((int) (value >> 40)) & 255);
        int next7 = start + 7;
        this.position = next7;
        buf[next6] = (byte) (((int) (value >> 48)) & 255);
        this.position = start + 8;
        buf[next7] = (byte) (((int) (value >> 56)) & 255);
    }

    /**
     * The tag is the field number shifted left 3 with the wire type in the low 3 bits; for example
     * field 1 with type 2 gives 10 (0x0A). It does not check for space.
     */
    public final void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /**
     * Emits 7 bits per byte, lowest group first, setting the high bit on every byte except the
     * last. `value & -128` is nonzero while any bit above the low 7 remains. The unsigned shift
     * makes a negative int end after 5 bytes. Example: 300 gives 0xAC (0x2C with the high bit) and
     * then 0x02. Both branches produce the same bytes and differ only in how they store them.
     */
    public final void writeUInt32NoTag(int value) {
        if (unsafeArraysSupported) {
            while ((value & -128) != 0) {
                int pos = this.position;
                this.position = pos + 1;
                UnsafeBytes.putByte(this.buffer, pos, (byte) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
            int pos = this.position;
            this.position = pos + 1;
            UnsafeBytes.putByte(this.buffer, pos, (byte) value);
            return;
        }
        while ((value & -128) != 0) {
            int pos = this.position;
            this.position = pos + 1;
            this.buffer[pos] = (byte) ((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        int pos = this.position;
        this.position = pos + 1;
        this.buffer[pos] = (byte) value;
    }

    /**
     * The 64-bit counterpart of writeUInt32NoTag. Each byte takes the low 7 bits of the truncated
     * int, and a negative long runs to 10 bytes because the unsigned shift only clears the top
     * bits gradually.
     */
    public final void writeUInt64NoTag(long value) {
        if (unsafeArraysSupported) {
            while (((-128) & value) != 0) {
                int pos = this.position;
                this.position = pos + 1;
                UnsafeBytes.putByte(this.buffer, pos, (byte) ((((int) value) & 0x7f) | 0x80));
                value >>>= 7;
            }
            int pos = this.position;
            this.position = pos + 1;
            UnsafeBytes.putByte(this.buffer, pos, (byte) ((int) value));
            return;
        }
        while (((-128) & value) != 0) {
            int pos = this.position;
            this.position = pos + 1;
            this.buffer[pos] = (byte) ((((int) value) & 0x7f) | 0x80);
            value >>>= 7;
        }
        int pos = this.position;
        this.position = pos + 1;
        this.buffer[pos] = (byte) ((int) value);
    }

    /**
     * Writes the pending bytes buffer[0..position) and empties the buffer; with nothing pending it
     * writes zero bytes.
     */
    public final void flushBuffer() throws IOException {
        this.out.write(this.buffer, 0, this.position);
        this.position = 0;
    }

    /**
     * Only flushes and never grows the buffer, so `required` must not exceed `limit`; the
     * constructor's 20-byte minimum covers every reservation made in this class.
     */
    public final void ensureSpace(int required) throws IOException {
        if (this.limit - this.position < required) {
            flushBuffer();
        }
    }

    /**
     * There are three cases. If the data fits it is copied into the buffer. Otherwise the free
     * tail is filled and flushed, and the rest is either copied into the now empty buffer or, if
     * still larger than the buffer, written straight to the stream. Example: limit 20, position
     * 15, length 30 gives 5 bytes copied, 20 flushed, and 25 written directly.
     */
    public final void writeRawBytes(byte[] bytes, int offset, int length) throws IOException {
        int capacity = this.limit;
        int pos = this.position;
        if (capacity - pos >= length) {
            System.arraycopy(bytes, offset, this.buffer, pos, length);
            this.position += length;
            return;
        }
        int free = capacity - pos;
        System.arraycopy(bytes, offset, this.buffer, pos, free);
        int restOffset = offset + free;
        length -= free;
        // Marks the buffer as full so flushBuffer writes all `limit` bytes, including the part
        // just copied.
        this.position = this.limit;
        flushBuffer();
        capacity = this.limit;
        if (length <= capacity) {
            System.arraycopy(bytes, restOffset, this.buffer, 0, length);
            this.position = length;
            return;
        }
        this.out.write(bytes, restOffset, length);
    }

    @Override
    public final void writeRawByte(byte value) throws IOException {
        // Flushes only when the buffer is completely full, so a single byte always has room.
        if (this.position == this.limit) {
            flushBuffer();
        }
        byte[] buf = this.buffer;
        int pos = this.position;
        this.position = pos + 1;
        buf[pos] = value;
    }

    @Override
    public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
        // Reserves room for the tag varint and the one-byte 0/1 value that follows it.
        ensureSpace(11);
        writeTag(fieldNumber, 0);
        byte[] buf = this.buffer;
        int pos = this.position;
        this.position = pos + 1;
        buf[pos] = (byte) (value ? 1 : 0);
    }

    @Override
    public final void writeByteArrayField(byte[] bytes, int length) throws IOException {
        // Writes the length varint, then the first `length` bytes of the array starting at index
        // 0.
        writeUInt32Value(length);
        writeRawBytes(bytes, 0, length);
    }

    @Override
    public final void writeMessageField(int fieldNumber, ByteString3 byteString3) throws IOException {
        // Wire type 2 is length-delimited: the tag is followed by the byte size and then the
        // content.
        writeWireTag(fieldNumber, 2);
        writeMessageBody(byteString3);
    }

    @Override
    public final void writeMessageBody(ByteString3 byteString3) throws IOException {
        // The size prefix must come before the content, because the ByteString3 writes its bytes
        // back through this same writer.
        writeUInt32Value(byteString3.size());
        byteString3.writeTo(this);
    }

    @Override
    public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
        // Reserves enough for the tag varint plus the 4 fixed bytes written right after it.
        ensureSpace(14);
        writeTag(fieldNumber, 5);
        writeFixed32LE(value);
    }

    @Override
    public final void writeFixed32Value(int value) throws IOException {
        ensureSpace(4);
        writeFixed32LE(value);
    }

    @Override
    public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
        // Reserves enough for the tag varint plus the 8 fixed bytes of a type-1 field.
        ensureSpace(18);
        writeTag(fieldNumber, 1);
        writeFixed64LE(value);
    }

    @Override
    public final void writeFixed64Value(long value) throws IOException {
        ensureSpace(8);
        writeFixed64LE(value);
    }

    @Override
    public final void writeInt32Field(int fieldNumber, int value) throws IOException {
        // A negative int is sign-extended to a long and so takes the full 10-byte varint; the
        // 20-byte reservation covers that plus the tag.
        ensureSpace(20);
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public final void writeInt32Value(int value) throws IOException {
        // Non-negative values take the 5-byte varint path, and negative ones go through the 64-bit
        // path, which reserves 10 bytes.
        if (value >= 0) {
            writeUInt32Value(value);
        } else {
            writeInt64Field(value);
        }
    }

    @Override
    public final void writeRawBytesChunk(byte[] bytes, int offset, int length) throws IOException {
        writeRawBytes(bytes, offset, length);
    }

    @Override
    public final void writeGroupField(int fieldNumber, GroupMessage groupMessage, SerializationSchema schema) throws IOException {
        // Writes a length-delimited field whose size is computed by the schema before the schema
        // writes the message body.
        writeWireTag(fieldNumber, 2);
        writeUInt32Value(groupMessage.getSerializedSize(schema));
        schema.writeTo(groupMessage, writer);
    }

    @Override
    public final void writeGroupBody(GroupMessage groupMessage) throws IOException {
        // The size is obtained by casting to ProtoMessage5 and passing null, then the message
        // writes itself through this writer.
        writeUInt32Value(((ProtoMessage5) groupMessage).getSerializedSize(null));
        groupMessage.writeTo(this);
    }

    @Override
    public final void writeStringField(int fieldNumber, String str) throws IOException {
        writeWireTag(fieldNumber, 2);
        writeStringValue(str);
    }

    @Override
    public final void writeStringValue(String str) throws IOException {
        // Each UTF-16 char encodes to at most 3 UTF-8 bytes, so 3 × length bounds the encoded
        // size; for example 10 chars can take at most 30 bytes.
        int maxLength = str.length() * 3;
        int maxLengthSize;
        int capacity = this.limit;
        int lengthSize;
        int start;
        try {
            maxLengthSize = BaseCodedWriter.varintSize(maxLength);
            int worstCase = maxLengthSize + maxLength;
            // A string whose worst case exceeds the whole buffer is encoded into a temporary array
            // first, and the length and bytes are written separately; writeRawBytes may then
            // stream it in pieces.
            if (worstCase > capacity) {
                byte[] bytes = new byte[maxLength];
                int encoded = Utf8Checker.processor.encode(str, bytes, 0, maxLength);
                writeUInt32Value(encoded);
                writeRawBytes(bytes, 0, encoded);
                return;
            }
            // Flushing here guarantees that the in-place encoding below cannot run past `limit`
            // for any content.
            if (worstCase > capacity - this.position) {
                flushBuffer();
            }
            // The encoded size lies between the char count and 3 × the char count. When both
            // bounds need the same varint width, the prefix width is known before encoding.
            lengthSize = BaseCodedWriter.varintSize(str.length());
            start = this.position;
        } catch (Utf8EncodeException e) {
            writeStringFallback(str, e);
            return;
        }
        try {
            // When the length prefix size is known up front, encode in place after it
            if (lengthSize == maxLengthSize) {
                // Leaves a gap for the prefix, encodes into the buffer after it, then goes back
                // and fills in the real byte count. Example: 10 ASCII chars at start 0 give
                // dataStart 1, end 11, and a prefix of 11 − 0 − 1 = 10.
                int dataStart = start + lengthSize;
                this.position = dataStart;
                int end = Utf8Checker.processor.encode(str, this.buffer, dataStart, capacity - dataStart);
                this.position = start;
                writeUInt32NoTag((end - start) - lengthSize);
                this.position = end;
                return;
            }
            // When the width is not fixed, an extra pass measures the exact UTF-8 length so the
            // prefix can be written first.
            int length = Utf8Checker.encodedLength(str);
            writeUInt32NoTag(length);
            int pos = this.position;
            this.position = Utf8Checker.processor.encode(str, this.buffer, pos, length);
        } catch (Utf8EncodeException e) {
            // Discards any partially encoded bytes by rewinding before the fallback writes the
            // string again.
            this.position = start;
            writeStringFallback(str, e);
        } catch (ArrayIndexOutOfBoundsException e2) {
            // An index past the buffer end during encoding is reported as the writer running out
            // of space.
            throw new WriterOutOfSpaceException(e2);
        }
    }

    @Override
    public final void writeWireTag(int fieldNumber, int wireType) throws IOException {
        // Unlike writeTag, this variant reserves space (via writeUInt32Value) before writing the
        // tag varint.
        writeUInt32Value((fieldNumber << 3) | wireType);
    }

    @Override
    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ensureSpace(20);
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    @Override
    public final void writeUInt32Value(int value) throws IOException {
        // 5 bytes is the longest varint a 32-bit value can take.
        ensureSpace(5);
        writeUInt32NoTag(value);
    }

    @Override
    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        // Reserves 20 bytes: up to 10 for the value varint plus the tag.
        ensureSpace(20);
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

}
