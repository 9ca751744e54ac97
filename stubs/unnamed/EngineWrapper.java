// Stand-in for Tink's engine wrapper: the shared part of sx8, tx8, vx8 and yx8, which name the engine by kind.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public abstract class EngineWrapper implements CipherFactory {
    public final int kind;

    public EngineWrapper(int kind) {
        this.kind = kind;
    }

    // The engine of this kind for the transformation, from the provider when one is given.
    public abstract Object getInstance(String transformation, Provider provider) throws GeneralSecurityException;

    @Override
    public Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException {
        try {
            return getInstance(transformation, provider);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}
