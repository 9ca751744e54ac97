// Stand-in for a piece of a bundled library.
package unnamed;

public class ByteIteratorBase {
    public int iValue;

    public ByteIteratorBase(int iValue) {
        this.iValue = iValue;
    }

    public boolean hasNext() {
        return false;
    }

    public byte nextByte() {
        return 0;
    }
}
