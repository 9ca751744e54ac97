// Stand-in for ZXing's decode hint keys.
package unnamed;

public enum DecodeHintType {
    POSSIBLE_FORMATS, TRY_HARDER
}
