/*
 * Adds a public byte array field to AsymmetricKeyParams; constructor arguments go straight to the
 * superclass.
 */
package unnamed;

public final class BytesWrapper extends AsymmetricKeyParams {
    public byte[] payload;

    public BytesWrapper(Object decoder, boolean inititalizeWithZeros) {
        super(decoder, inititalizeWithZeros);
    }
}
