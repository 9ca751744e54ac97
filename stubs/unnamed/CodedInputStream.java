// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CodedInputStream {
    public static CodedInputStream newInstance(byte[] byteArray, int intValue, int intValue2, boolean flag) {
        return null;
    }
}
