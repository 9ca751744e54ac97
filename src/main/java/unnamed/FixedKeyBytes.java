/*
 * Copies the first 32 bytes of the given key material into its own array; input shorter than 32
 * bytes makes arraycopy throw.
 */
package unnamed;

public final class FixedKeyBytes extends BaseKey {
    public final byte[] keyBytes;

    public FixedKeyBytes(byte[] keyMaterial) {
        super(false);
        byte[] copy = new byte[32];
        this.keyBytes = copy;
        System.arraycopy(keyMaterial, 0, copy, 0, 32);
    }
}
