/*
 * Tries each key the parser matches for the first argument and returns on the first verification
 * that does not throw. If none succeed, including when no key matches, it reports an invalid
 * signature through Logger7.fail.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SignatureVerifier2 implements CipherVerifier {
    public final SignatureParser parser;

    public SignatureVerifier2(SignatureParser parser) {
        this.parser = parser;
    }

    @Override
    public final void verify(byte[] bArr, byte[] bArr2) {
        for (SignatureKey signatureKey : this.parser.getMatchingKeys(bArr)) {
            try {
                signatureKey.verifier.verify(bArr, bArr2);
                return;
            } catch (GeneralSecurityException unused) {
            }
        }
        Logger7.fail("invalid signature");
    }
}
