// Stands in for protobuf's ByteString, under another of its names.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class ByteString3 implements Iterable {
    public static final ByteString3 EMPTY = new ArrayByteString(new byte[0]);
    /** The cached hash code; 0 until computed. */
    public int hash;

    public static int checkRange(int begin, int end, int size) {
        if (begin < 0 || end < begin || end > size) {
            throw new IndexOutOfBoundsException("Range [" + begin + ", " + end + ") out of " + size);
        }
        return end - begin;
    }

    /**
     * Unlike protobuf's ByteString, which iterates its bytes, this iterator is always empty.
     */
    public ByteBuffer asReadOnlyByteBuffer() {
        return null;
    }

    public byte internalByteAt(int index) {
        return 0;
    }

    public byte byteAt(int index) {
        return 0;
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }

    public void copyToArray(int sourceOffset, byte[] target, int targetOffset, int length) {
    }

    public int getTreeDepth() {
        return 0;
    }

    public boolean isBalanced() {
        return false;
    }

    public boolean isValidUtf8() {
        return false;
    }

    public CodedInputStream newCodedInput() {
        return null;
    }

    public int partialHash(int h, int start, int length) {
        return 0;
    }

    public int partialIsValidUtf8(int state, int start, int length) {
        return 0;
    }

    /**
     * This is fixed at 0, so isEmpty is true unless a subclass overrides it; protobuf's ByteString
     * leaves size abstract.
     */
    public int size() {
        return 0;
    }

    public ByteString3 substring(int beginIndex, int endIndex) {
        return null;
    }

    public String toString2(Charset charset) {
        return null;
    }

    public String toString(Charset charset) {
        return toString2(charset);
    }

    public void writeTo(BaseCodedWriter output) throws IOException {
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public String toStringUtf8() {
        return toString2(StandardCharsets.UTF_8);
    }
}
