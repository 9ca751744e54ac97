// Stand-in for ZXing's reader interface, under a renamed name.
package unnamed;

import java.util.Map;

public interface BarcodeReader {
    BarcodeResult decode(BinaryImage image, Map hints) throws ScanException, ScanChecksumException, ScanFormatException;

    void reset();
}
