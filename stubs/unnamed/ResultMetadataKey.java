// Stand-in for ZXing's result metadata keys.
package unnamed;

public enum ResultMetadataKey {
    ORIENTATION, BYTE_SEGMENTS, ERROR_CORRECTION_LEVEL, UPC_EAN_EXTENSION
}
