// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeNotFoundException extends Exception {
    public static final BarcodeNotFoundException INSTANCE = new BarcodeNotFoundException();
}
