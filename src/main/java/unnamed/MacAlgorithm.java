/*
 * Contract for computing a message authentication code from a key and data, passing the JCA key
 * and algorithm exceptions on to the caller.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface MacAlgorithm {
    public abstract byte[] computeMac(byte[] key, byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;
}
