// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class NonceBytes {
    public static byte[] create() {
        return null;
    }
}
