// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeChecksumException {
    public static Object getInstance() {
        return null;
    }
}
