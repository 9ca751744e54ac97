// Stand-in for ZXing's one-dimensional barcode reader, under a renamed name: it decodes nothing.
package unnamed;

import java.util.Map;

public final class OneDimensionalReader extends QrCodeReader {
    public final Map hints;

    public OneDimensionalReader(int type, Map hints) {
        super(type);
        this.hints = hints;
    }
}
