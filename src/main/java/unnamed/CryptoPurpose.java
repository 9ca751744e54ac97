/*
 * Lists the ten purposes a cryptographic key or operation can be tagged with.
 */
package unnamed;

public enum CryptoPurpose {
    AGREEMENT, ENCRYPTION, DECRYPTION, KEYGEN, SIGNING, VERIFYING,
    AUTHENTICATION, VERIFICATION, PRF, ANY
}
