// Stand-in for Tink's engine wrapper (22 Cipher, 23 Mac), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class sx8 implements CipherFactory {
    public final int kind;

    public sx8(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException {
        try {
            switch (kind) {
                case 22:
                    return provider == null ? javax.crypto.Cipher.getInstance(transformation) : javax.crypto.Cipher.getInstance(transformation, provider);
                default:
                    return provider == null ? javax.crypto.Mac.getInstance(transformation) : javax.crypto.Mac.getInstance(transformation, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}
