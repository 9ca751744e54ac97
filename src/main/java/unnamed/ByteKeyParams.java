/*
 * Holds asymmetric key parameters as bytes, passing the parameter set and true to its parent.
 */
package unnamed;

public final class ByteKeyParams extends AsymmetricKeyParams
{
    public final byte[] bytes;

    public ByteKeyParams(KeyParameterSet mcElieceCipher, byte[] bytes)
    {
        super(mcElieceCipher, true);

        this.bytes = ByteArrayUtils.clone(bytes);
    }

}
