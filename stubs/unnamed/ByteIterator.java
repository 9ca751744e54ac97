// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.Iterator;

public class ByteIterator implements Iterator {
    public ArrayByteString arrayByteString;

    public ByteIterator(ArrayByteString arrayByteString) {
        this.arrayByteString = arrayByteString;
    }
}
