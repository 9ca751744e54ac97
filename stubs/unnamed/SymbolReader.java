// Stand-in for ZXing's stacked symbol readers (Aztec, PDF417), under a renamed name: it decodes nothing.
package unnamed;

public final class SymbolReader extends QrCodeReader {
    public SymbolReader(int type) {
        super(type);
    }
}
