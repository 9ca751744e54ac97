// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CipherHelper {
    public static CipherHelper ENCODER = new CipherHelper();

    public static CipherHelper DEFAULT;

    public Object padding;

    public Object alphabet;

    // URL-safe base64 without padding of the first intValue bytes.
    public String encode(byte[] byteArray, int intValue) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(java.util.Arrays.copyOf(byteArray, intValue));
    }
}
