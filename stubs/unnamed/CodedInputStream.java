// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CodedInputStream {
    public static Object newInstance(byte[] byteArray, int iValue, int iValue2, boolean bValue) {
        return null;
    }
}
