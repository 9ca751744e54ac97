/*
 * Holds an elliptic-curve public point, encoded as X followed by Y, split into two byte arrays
 * after checking that each half is one field size long.
 */
package unnamed;

public final class EcPublicKeyParams extends AsymmetricKeyParams {

    public final byte[] pointX;
    public final byte[] pointY;

    public EcPublicKeyParams(KeyTemplates2 parameters, byte[] pY) {
        super(parameters, false);
        int keySizeInBytes = parameters.curve.getFieldSize();
        // For a 32-byte field the input must be 64 bytes long: bytes 0 to 31 become X and bytes 32
        // to 63 become Y.
        if (pY.length != 2 * keySizeInBytes) {
            Logger6.fail("public key encoding does not match parameters");
            throw null;
        }
        this.pointX = ByteArrayUtils.copyRange(pY, 0, keySizeInBytes);
        this.pointY = ByteArrayUtils.copyRange(pY, keySizeInBytes, 2 * keySizeInBytes);
    }
}
