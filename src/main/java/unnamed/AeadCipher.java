/*
 * Declares decryption of a ciphertext slice starting at an offset, plus key version and salt
 * accessors.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, int offset, byte[] associatedData) throws GeneralSecurityException;

    int getKeyVersion();

    byte[] getSalt();
}
