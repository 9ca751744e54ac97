// Stand-in for a piece of protobuf's runtime: the iterator over the bytes of a byte string.
package unnamed;

import java.util.Iterator;

public class ByteIterator implements Iterator {
    public final ArrayByteString bytes;
    public int position;

    public ByteIterator(ArrayByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean hasNext() {
        return position < bytes.size();
    }

    @Override
    public Object next() {
        return bytes.byteAt(position++);
    }
}
