// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class BoundedByteString extends ByteString3 {
    public byte[] byteArray;
    public int intValue;
    public int intValue2;

    /**
     * Unlike protobuf, this constructor does not check the range.
     */
    public BoundedByteString(byte[] byteArray, int intValue, int intValue2) {
        this.byteArray = byteArray;
        this.intValue = intValue;
        this.intValue2 = intValue2;
    }
}
