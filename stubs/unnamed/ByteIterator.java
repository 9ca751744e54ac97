// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteIterator implements Iterator {
    public ArrayByteString arrayByteString;

    public ByteIterator(ArrayByteString arrayByteString) {
        this.arrayByteString = arrayByteString;
    }
}
