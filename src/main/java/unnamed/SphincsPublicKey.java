/*
 * Represents a SPHINCS-256 public key, reported with the X.509 format, whose identity is its
 * parameter identifier together with its key bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
	/**
	 * Both fields are transient, so default Java serialization skips them.
	 */
	public transient SphincsPublicKeyParams keyHolder;
	public transient ObjectIdentifier params;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof SphincsPublicKey) {
			SphincsPublicKey other = (SphincsPublicKey) obj;

			// Key bytes are compared as copies through Arrays.equals, so equality depends on their
			// contents, not on array identity.
			return params.equalsIdentifier(other.params) && Arrays.equals(ByteArrayUtils.copyOf(keyHolder.keyData),
					ByteArrayUtils.copyOf(other.keyHolder.keyData));
		}

		return false;
	}

	@Override
	public final String getAlgorithm() {
		return "SPHINCS-256";
	}

	@Override
	public final byte[] getEncoded() {
		try {
			SphincsKeyParams keyParams = keyHolder;
			String digestName = keyParams.digestName;
			// Builds the public key info structure from the key parameters and returns its
			// encoding, or null if encoding fails with an IOException.
			return ByteArrayUtils.toPublicKeyInfo(keyParams).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public final String getFormat() {
		return "X.509";
	}

	@Override
	public final int hashCode() {
		int hc = ByteArrayUtils.hash(params.contents);

		// Multiplies the key-byte hash by 37 and adds the identifier's hash, using the same two
		// values that equals compares.
		return ByteArrayUtils.hash(ByteArrayUtils.copyOf(keyHolder.keyData)) * 37 + hc;
	}
}
