/*
 * Holds the 64-character standard Base64 alphabet, ending in + and /, as UTF-8 bytes built once in
 * the static initializer.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteSequence defaultValue = ByteSequence.DEFAULT;
        STANDARD_ALPHABET = ByteSequences.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteSequences.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
