// Stand-in for Tink's engine wrapper (22 KeyFactory), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class yx8 implements CipherFactory {
    public final int kind;

    public yx8(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException {
        try {
            switch (kind) {
                default:
                    return provider == null ? java.security.KeyFactory.getInstance(transformation) : java.security.KeyFactory.getInstance(transformation, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}
