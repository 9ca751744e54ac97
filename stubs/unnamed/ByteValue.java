// Stand-in for a piece of a bundled library.
package unnamed;

public class ByteValue {
    public byte[] byteArray;

    public ByteValue(byte[] byteArray) {
        this.byteArray = byteArray;
    }
}
