// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CipherHelper {
    public static Object ENCODER;

    public static CipherHelper DEFAULT;

    public Object padding;

    public Object alphabet;

    public String encode(byte[] byteArray, int intValue) {
        return null;
    }
}
