// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeNotFoundException {
    public static Object INSTANCE;
}
