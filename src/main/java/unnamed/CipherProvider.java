/*
 * Supplies a cipher object for an algorithm name, or throws the standard JCE lookup exceptions.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherProvider {
    public Object getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
