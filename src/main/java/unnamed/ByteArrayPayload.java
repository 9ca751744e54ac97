/*
 * Holds the given bytes after they pass through ByteArrayUtils.copy, and builds the base from the
 * shared markers with false.
 */
package unnamed;

public final class ByteArrayPayload extends AsymmetricKeyParams {

    public final byte[] data;

    public ByteArrayPayload(SharedMarkers markers, byte[] bytes) {
        super(markers, false);
        this.data = ByteArrayUtils.copy(bytes);
    }
}
