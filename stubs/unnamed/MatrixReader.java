// Stand-in for ZXing's two-dimensional matrix readers (QR, Data Matrix, MaxiCode), under a renamed name: it decodes nothing.
package unnamed;

public final class MatrixReader extends QrCodeReader {
    public MatrixReader(int type) {
        super(type);
    }
}
