// Stand-in for ZXing's decode result as the scanner screen returns it, under a renamed name.
package unnamed;

import java.util.Map;

public final class DecodedResult {
    public final String text;
    public final BarcodeFormat format;
    public final byte[] rawBytes;
    public final Map metadata;

    public DecodedResult(String text, BarcodeFormat format, byte[] rawBytes, Map metadata) {
        this.text = text;
        this.format = format;
        this.rawBytes = rawBytes;
        this.metadata = metadata;
    }
}
