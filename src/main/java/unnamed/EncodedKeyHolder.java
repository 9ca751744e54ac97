/*
 * Holds encoded key bytes together with their KeyAlgorithm, passing the array through
 * ByteArrayUtils.copy both when it is stored and when getEncoded returns it.
 */
package unnamed;

public final class EncodedKeyHolder extends BaseKey {
    public final byte[] encodedBytes;
    public final KeyAlgorithm algorithmId;
    public EncodedKeyHolder(KeyAlgorithm keyAlgorithm, byte[] encodedBytes) {
        super(true);
        this.encodedBytes = ByteArrayUtils.copy(encodedBytes);
        this.algorithmId = keyAlgorithm;
    }
    public final byte[] getEncoded() {
        return ByteArrayUtils.copy(this.encodedBytes);
    }
}
