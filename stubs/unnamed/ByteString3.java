// Stands in for protobuf's ByteString, under another of its names.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public abstract class ByteString3 implements Iterable {
    public static final ByteString3 EMPTY = new ArrayByteString(new byte[0]);

    public static int checkRange(int begin, int end, int size) {
        if (begin < 0 || end < begin || end > size) {
            throw new IndexOutOfBoundsException("Range [" + begin + ", " + end + ") out of " + size);
        }
        return end - begin;
    }

    public abstract ByteBuffer asReadOnlyByteBuffer();

    public abstract byte internalByteAt(int index);

    public abstract byte byteAt(int index);

    @Override
    public abstract Iterator iterator();

    public abstract void copyToArray(int sourceOffset, byte[] target, int targetOffset, int length);

    public abstract int getTreeDepth();

    public abstract boolean isBalanced();

    public abstract boolean isValidUtf8();

    public abstract CodedInputStream newCodedInput();

    public abstract int partialHash(int h, int start, int length);

    public abstract int partialIsValidUtf8(int state, int start, int length);

    public abstract int size();

    public abstract ByteString3 substring(int beginIndex, int endIndex);

    public abstract String toString2(Charset charset);

    public abstract void writeTo(BaseCodedWriter output) throws IOException;

    public boolean isEmpty() {
        return size() == 0;
    }

    public String toStringUtf8() {
        return toString2(StandardCharsets.UTF_8);
    }
}
