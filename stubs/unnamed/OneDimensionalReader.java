// Stand-in for ZXing's one-dimensional barcode reader, under a renamed name: it decodes nothing.
package unnamed;

import java.util.Map;

public final class OneDimensionalReader implements BarcodeReader {
    public final int type;
    public final Map hints;

    public OneDimensionalReader(int type, Map hints) {
        this.type = type;
        this.hints = hints;
    }

    @Override
    public BarcodeResult decode(BinaryImage image, Map hints) throws ScanException {
        throw NotFoundException.INSTANCE;
    }

    @Override
    public void reset() {
    }
}
