// Stand-in for ZXing's decode result, under a renamed name.
package unnamed;

public final class BarcodeResult {
    public final String text;
    public final byte[] rawBytes;
    public final Object[] points;
    public final Object format;

    public BarcodeResult(String text, byte[] rawBytes, Object[] points, Object format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }
}
