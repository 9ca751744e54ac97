/*
 * Holds five byte arrays, each passed through ByteArrayUtils.cloneArray when stored, on
 * AsymmetricKeyParams built from the given markers with the flag set to true.
 */
package unnamed;

public final class ByteArrayBundle extends AsymmetricKeyParams {
    public final byte[] firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes;

    public ByteArrayBundle(SharedMarkers markers, byte[] firstIn, byte[] secondIn, byte[] thirdIn, byte[] fourthIn, byte[] fifthIn) {
        super(markers, true);
        this.firstBytes = ByteArrayUtils.cloneArray(firstIn);
        this.secondBytes = ByteArrayUtils.cloneArray(secondIn);
        this.thirdBytes = ByteArrayUtils.cloneArray(thirdIn);
        this.fourthBytes = ByteArrayUtils.cloneArray(fourthIn);
        this.fifthBytes = ByteArrayUtils.cloneArray(fifthIn);
    }
}
