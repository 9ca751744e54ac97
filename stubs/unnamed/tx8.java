// Stand-in for Tink's engine wrapper (22 KeyPairGenerator, 23 KeyAgreement), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class tx8 extends EngineWrapper {
    public tx8(int kind) {
        super(kind);
    }

    @Override
    public Object getInstance(String transformation, Provider provider) throws GeneralSecurityException {
        if (kind == 22) return provider == null ? java.security.KeyPairGenerator.getInstance(transformation) : java.security.KeyPairGenerator.getInstance(transformation, provider);
        return provider == null ? javax.crypto.KeyAgreement.getInstance(transformation) : javax.crypto.KeyAgreement.getInstance(transformation, provider);
    }
}
