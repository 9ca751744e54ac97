// Stand-in for ZXing's QR code reader, under a renamed name: it decodes nothing, so every image
// ends in "no code found". The other readers' stand-ins extend it.
package unnamed;

import java.util.Map;

public class QrCodeReader implements BarcodeReader {
    public final int type;

    public QrCodeReader(int type) {
        this.type = type;
    }

    @Override
    public BarcodeResult decode(BinaryImage image, Map hints) throws ScanException {
        throw NotFoundException.INSTANCE;
    }

    @Override
    public void reset() {
    }
}
