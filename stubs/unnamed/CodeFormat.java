// Stands in for ZXing's BarcodeFormat, under another of its names.
package unnamed;

public final class CodeFormat {
    public static final BarcodeFormat QR_CODE = BarcodeFormat.QR_CODE;
}
