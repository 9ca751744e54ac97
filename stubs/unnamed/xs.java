// Stands in for ZXing's BarcodeFormat, under another of its names.
package unnamed;

public final class xs {
    public static final BarcodeFormat CODE_39 = BarcodeFormat.CODE_39;
}
