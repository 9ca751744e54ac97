// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeFormatException extends Exception {
    public static BarcodeFormatException getInstance() {
        return new BarcodeFormatException();
    }
}
