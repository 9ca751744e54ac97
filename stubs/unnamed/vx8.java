// Stand-in for Tink's engine wrapper (22 MessageDigest, 23 Signature), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class vx8 implements CipherFactory {
    public final int kind;

    public vx8(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException {
        try {
            switch (kind) {
                case 22:
                    return provider == null ? java.security.MessageDigest.getInstance(transformation) : java.security.MessageDigest.getInstance(transformation, provider);
                default:
                    return provider == null ? java.security.Signature.getInstance(transformation) : java.security.Signature.getInstance(transformation, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}
