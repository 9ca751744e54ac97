// Stand-in for Tink's engine wrapper (22 MessageDigest, 23 Signature), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class vx8 extends EngineWrapper {
    public vx8(int kind) {
        super(kind);
    }

    @Override
    public Object getInstance(String transformation, Provider provider) throws GeneralSecurityException {
        if (kind == 22) return provider == null ? java.security.MessageDigest.getInstance(transformation) : java.security.MessageDigest.getInstance(transformation, provider);
        return provider == null ? java.security.Signature.getInstance(transformation) : java.security.Signature.getInstance(transformation, provider);
    }
}
