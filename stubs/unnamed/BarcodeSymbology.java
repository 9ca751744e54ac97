// Stand-in for a piece of ZXing.
package unnamed;

public class BarcodeSymbology {
    public static Object CODE_93;
}
