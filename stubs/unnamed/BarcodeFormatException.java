// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeFormatException {
    public static Object getInstance() {
        return null;
    }
}
