// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CipherHelper {
    public static Object ENCODER;

    public static Object DEFAULT;

    public Object padding;

    public Object alphabet;

    public Object encode(byte[] byteArray, int iValue) {
        return null;
    }
}
