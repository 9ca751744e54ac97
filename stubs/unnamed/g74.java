// Stand-in for a piece of a bundled library.
package unnamed;

/**
 * Keeps no result metadata or timestamp, unlike ZXing's Result.
 */
public class g74 {
    public final String text;
    public final byte[] rawBytes;
    public final k74[] resultPoints;
    public final BarcodeFormat format;

    public g74(String text, byte[] rawBytes, k74[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }
}
