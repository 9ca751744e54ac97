// Stand-in for ZXing's stacked symbol readers (Aztec, PDF417), under a renamed name: it decodes nothing.
package unnamed;

import java.util.Map;

public final class SymbolReader implements BarcodeReader {
    public final int type;

    public SymbolReader(int type) {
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
