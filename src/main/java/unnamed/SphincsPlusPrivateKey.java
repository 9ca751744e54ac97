/*
 * Presents SPHINCS+ key parameters through the java.security PrivateKey interface. equals and
 * hashCode both work on the parameters' own encoding, while getEncoded builds a full key encoding
 * from parameters and encodingInfo. Both fields are transient, and parameters must be set before
 * equals, hashCode or getEncoded is called.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPlusPrivateKey implements PrivateKey, Key {

    public transient SphincsPlusParameters parameters;

    public transient KeyEncodingInfo encodingInfo;

    @Override
    public final boolean equals(
        Object o)
    {
        if (o == this)
        {
            return true;
        }

        // Check is not null and it is an SphincsPrivateKey
        if (o instanceof SphincsPlusPrivateKey)
        {
            SphincsPlusPrivateKey otherKey = (SphincsPlusPrivateKey)o;

            // Only the parameters' encodings are compared and encodingInfo is ignored, which keeps
            // equals consistent with hashCode.
            return Arrays.equals(parameters.getEncoded(), otherKey.parameters.getEncoded());
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return "SPHINCS+";
    }

    @Override
    public final byte[] getEncoded()
    {
        try
        {
            return KeyEncoder.encode(parameters, encodingInfo).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure returns null rather than throwing.
            return null;
        }
    }

    @Override
    public final String getFormat()
    {
        return "";
    }

    @Override
    public final int hashCode()
    {
        return ByteArrayUtils.hash(parameters.getEncoded());
    }
}
