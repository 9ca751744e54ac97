// Stand-in for Tink's engine wrapper (22 Cipher, 23 Mac), under its renamed name.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class sx8 extends EngineWrapper {
    public sx8(int kind) {
        super(kind);
    }

    @Override
    public Object getInstance(String transformation, Provider provider) throws GeneralSecurityException {
        if (kind == 22) return provider == null ? javax.crypto.Cipher.getInstance(transformation) : javax.crypto.Cipher.getInstance(transformation, provider);
        return provider == null ? javax.crypto.Mac.getInstance(transformation) : javax.crypto.Mac.getInstance(transformation, provider);
    }
}
