// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class BoundedByteString {
    public byte[] byteArray;
    public int iValue;
    public int iValue2;

    public BoundedByteString(byte[] byteArray, int iValue, int iValue2) {
        this.byteArray = byteArray;
        this.iValue = iValue;
        this.iValue2 = iValue2;
    }
}
