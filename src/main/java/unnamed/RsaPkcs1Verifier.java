/*
 * Checks an RSA private CRT key and a hash choice when the object is built, then keeps them as
 * final fields. The salt, label, parameter object and provider are stored alongside them. The hash
 * is stored as its algorithm name from HashNames. Construction throws GeneralSecurityException
 * when DiffUtils.isCompatible(2) is false or the hash is unsupported. The modulus bit length and
 * public exponent pass through AudioState checks before any field is set.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

public final class RsaPkcs1Verifier implements SignatureVerifier {
  public final RSAPrivateCrtKey privateKey;
  public final String hashName;
  public final byte[] saltBytes;
  public final byte[] labelBytes;
  public final CipherVerifier paramsSpec;
  public final Provider provider;

  public RsaPkcs1Verifier(
      RSAPrivateCrtKey privateKey,
      HashType hash,
      byte[] saltBytes,
      byte[] labelBytes,
      CipherVerifier paramsSpec,
      Provider provider)
      throws GeneralSecurityException {
    // This check runs before the hash check, so its error wins when both conditions fail.
    if (!(DiffUtils.isCompatible(2))) {
      throw new GeneralSecurityException(
          "Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
    }
    // Only these three hashes are accepted, and any other value, including null, reaches the
    // "Unsupported hash" error.
    if (hash == HashType.SHA256
        || hash == HashType.SHA384
        || hash == HashType.SHA512) {
      AudioState.validateModulusSize(privateKey.getModulus().bitLength());
      AudioState.validatePublicExponent(privateKey.getPublicExponent());

      this.privateKey = privateKey;
      this.hashName = HashNames.toAlgorithmName(hash);
      this.saltBytes = saltBytes;
      this.labelBytes = labelBytes;
      this.paramsSpec = paramsSpec;
      this.provider = provider;
    } else {
      throw new GeneralSecurityException("Unsupported hash: " + hash);
    }
  }

  public static final byte[] EMPTY_BYTES = new byte[0];
  public static final byte[] ZERO_BYTE = new byte[] {0};
  public static final byte[] SAMPLE_BYTES = new byte[] {1, 2, 3};
}
