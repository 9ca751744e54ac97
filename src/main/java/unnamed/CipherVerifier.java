/*
 * Contract for checking a signature over data, signalling failure with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CipherVerifier
{
	void verify(byte[] data, byte[] signature) throws GeneralSecurityException;

}
