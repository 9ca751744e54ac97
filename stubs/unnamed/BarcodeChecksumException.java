// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeChecksumException extends Exception {
    public static BarcodeChecksumException getInstance() {
        return new BarcodeChecksumException();
    }
}
