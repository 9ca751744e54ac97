// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteString2 {
    public static Object copyFrom(byte[] byteArray, int iValue, int iValue2) {
        return null;
    }

    public static Object EMPTY;

    public byte[] byteArray;

    public ByteString2(byte[] byteArray) {
        this.byteArray = byteArray;
    }
}
