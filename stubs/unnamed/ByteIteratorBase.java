// Stand-in for a piece of a bundled library.
package unnamed;

public class ByteIteratorBase {
    public int intValue;

    public ByteIteratorBase(int intValue) {
        this.intValue = intValue;
    }

    public boolean hasNext() {
        return false;
    }

    public byte nextByte() {
        return 0;
    }

    public ByteIteratorBase() {
    }
}
