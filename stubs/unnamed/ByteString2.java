// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteString2 {
    public static ByteString2 copyFrom(byte[] byteArray, int intValue, int intValue2) {
        return null;
    }

    public static ByteString2 EMPTY;

    public byte[] byteArray;

    public ByteString2(byte[] byteArray) {
        this.byteArray = byteArray;
    }
}
