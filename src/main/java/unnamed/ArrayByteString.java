/*
 * Wraps a whole byte array as an immutable byte string and answers size, byte lookups, hashing,
 * UTF-8 checks, slicing, decoding and writing straight from that array. Every operation adds
 * getOffset() to its indexes, so the array-backed range is always [getOffset(), getOffset() +
 * size()). Equality first rules out values with a different type or length, then compares cached
 * hashes, and only then compares the bytes themselves through rangeEquals. Slices become
 * BoundedByteString views over the same array, and empty slices collapse to the shared EMPTY
 * value.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;

public class ArrayByteString extends ByteString3 {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        // Calling getClass() makes a null array fail here with a NullPointerException instead of
        // on first use.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        return ByteBuffer.wrap(this.bytes, getOffset(), size()).asReadOnlyBuffer();
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Strings of different lengths can never be equal, so this check runs before any byte is
        // read.
        if (!(obj instanceof ByteString3) || size() != ((ByteString3) obj).size()) {
            return false;
        }
        // Two empty strings are equal whatever their backing class.
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof ArrayByteString)) {
            // Other subclasses are compared through their own equals, with this value passed as
            // the argument.
            return obj.equals(this);
        }
        ArrayByteString other = (ArrayByteString) obj;
        int hash = this.hash;
        int otherHash = other.hash;
        // A cached hash of 0 means it has not been computed yet, so the hashes only rule out a
        // match when both are known and they differ.
        return (hash == 0 || otherHash == 0 || hash == otherHash) && rangeEquals(other, 0, size());
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public void copyToArray(int sourceOffset, byte[] target, int targetOffset, int length) {
        System.arraycopy(this.bytes, sourceOffset, target, targetOffset, length);
    }

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = getOffset();
        return Utf8Checker.processor.isValidUtf8(this.bytes, offset, size() + offset);
    }

    @Override
    public final CodedInputStream newCodedInput() {
        return CodedInputStream.newInstance(this.bytes, getOffset(), size(), true);
    }

    @Override
    public final int partialHash(int h, int start, int length) {
        // Continues a running hash over bytes [start, start + length) of this string, using h = h
        // * 31 + byte. For example, h = 1 and the bytes {2, 3} give 1 * 31 + 2 = 33, then 33 * 31
        // + 3 = 1026.
        int offset = getOffset() + start;
        Charset charset = Internal.a;
        for (int index = offset; index < offset + length; index++) {
            h = (h * 31) + this.bytes[index];
        }
        return h;
    }

    @Override
    public final int partialIsValidUtf8(int state, int start, int length) {
        int offset = getOffset() + start;
        return Utf8Checker.processor.partialIsValidUtf8(state, this.bytes, offset, length + offset);
    }

    /**
     * Returns 0 here, so indexes start at the array's first byte. Each method still adds this
     * value, so it stays correct if the value changes.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteString3 substring(int beginIndex, int endIndex) {
        // For example, substring(2, 5) on a 10-byte string gets length 3 and builds a view over
        // the same array starting at getOffset() + 2.
        int length = ByteString3.checkRange(beginIndex, endIndex, size());
        if (length == 0) {
            return ByteString3.EMPTY;
        }
        return new BoundedByteString(this.bytes, getOffset() + beginIndex, length);
    }

    @Override
    public final String toString2(Charset charset) {
        return new String(this.bytes, getOffset(), size(), charset);
    }

    @Override
    public final void writeTo(BaseCodedWriter byteOutput) throws IOException {
        byteOutput.writeLazy(this.bytes, getOffset(), size());
    }

    /**
     * Compares the first length bytes of this string with other's bytes [offset, offset + length).
     */
    public final boolean rangeEquals(ArrayByteString other, int offset, int length) {
        // A length longer than the other string fails the comparison, after SizeChecks.checkLength
        // has checked it against this string's size.
        if (length > other.size()) {
            SizeChecks.checkLength(length, size());
            return false;
        }
        if (offset + length > other.size()) {
            throw new IllegalArgumentException("Ran off end of other: " + offset + ", " + length + ", " + other.size());
        }
        if (other instanceof ArrayByteString) {
            byte[] otherBytes = other.bytes;
            int limit = getOffset() + length;
            int thisIndex = getOffset();
            int otherIndex = other.getOffset() + offset;
            // Walks both arrays in step from their own offsets and returns false at the first
            // differing byte.
            while (thisIndex < limit) {
                if (this.bytes[thisIndex] != otherBytes[otherIndex]) {
                    return false;
                }
                thisIndex++;
                otherIndex++;
            }
            return true;
        }
        return other.substring(offset, offset + length).equals(substring(0, length));
    }
}
