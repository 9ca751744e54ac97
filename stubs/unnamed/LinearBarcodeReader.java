// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Map;

public abstract class LinearBarcodeReader {
    public static void recordPattern(int intValue, BitVector bitVector, int[] ints) {
    }
    public abstract BarcodeResult decodeRow(int rowNumber, BitVector row, Map hints) throws BarcodeNotFoundException, BarcodeChecksumException, BarcodeFormatException;
}
