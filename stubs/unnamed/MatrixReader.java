// Stand-in for ZXing's two-dimensional matrix readers (QR, Data Matrix, MaxiCode), under a renamed name: it decodes nothing.
package unnamed;

import java.util.Map;

public final class MatrixReader implements BarcodeReader {
    public final int type;

    public MatrixReader(int type) {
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
