// Stand-in for Tink's engine wrapper (22 KeyFactory), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class yx8 extends EngineWrapper {
    public yx8(int kind) {
        super(kind);
    }

    @Override
    public Object getInstance(String transformation, Provider provider) throws GeneralSecurityException {
        return provider == null ? java.security.KeyFactory.getInstance(transformation) : java.security.KeyFactory.getInstance(transformation, provider);
    }
}
