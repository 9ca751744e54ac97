// Stand-in for Tink's engine wrapper (22 KeyPairGenerator, 23 KeyAgreement), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class tx8 implements CipherFactory {
    public final int kind;

    public tx8(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException {
        try {
            switch (kind) {
                case 22:
                    return provider == null ? java.security.KeyPairGenerator.getInstance(transformation) : java.security.KeyPairGenerator.getInstance(transformation, provider);
                default:
                    return provider == null ? javax.crypto.KeyAgreement.getInstance(transformation) : javax.crypto.KeyAgreement.getInstance(transformation, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}
