// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeFormatException extends Exception {
    public static Throwable getInstance() {
        return null;
    }
}
