package unnamed;

import java.security.GeneralSecurityException;

/** Symmetric encryption with associated data. */
public interface SymmetricCipher {
    /**
     * Encrypts the given plaintext
     *
     * @return the resulting ciphertext
     * @throws GeneralSecurityException if the encryption fails
     */
    byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws GeneralSecurityException;

    /**
     * Decrypts the given ciphertext
     *
     * @return the resulting plaintext
     * @throws GeneralSecurityException if decryption fails
     */
    byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
            throws GeneralSecurityException;
}
