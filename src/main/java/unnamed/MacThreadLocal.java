/*
 * Gives each thread its own Mac, built on that thread's first get by looking up the algorithm in
 * MacKeyParams and initializing it with the key, since a Mac holds per-computation state. Kind 0
 * obtains the Mac through ThreadPolicy, and any other kind through PlatformSelector.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final int kind;
    public final Object keyParams;

    public MacThreadLocal(Object keyParams, int kind) {
        super();
        this.kind = kind;
        this.keyParams = keyParams;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            default: {
                MacKeyParams k = (MacKeyParams) this.keyParams;
                try {
                    PlatformSelector selector = PlatformSelector.secondInstance;
                    String algorithm = (String) k.algorithm;
                    Mac mac = (Mac) selector.delegate.getInstance(algorithm);
                    mac.init((SecretKeySpec) k.keySpec);
                    return mac;
                } catch (GeneralSecurityException e) {
                    ErrorLogger.log(e);
                    return null;
                }
            }
            case 0: {
                try {
                    ThreadPolicy policy = ThreadPolicy.secondaryPolicy;
                    MacKeyParams k = (MacKeyParams) this.keyParams;
                    String algorithm = (String) k.algorithm;
                    Mac mac2 = (Mac) policy.delegate.getCipher(algorithm);
                    SecretKeySpec key = (SecretKeySpec) k.keySpec;
                    mac2.init(key);
                    return mac2;
                } catch (GeneralSecurityException e2) {
                    ErrorLogger.log(e2);
                    return null;
                }
            }
        }
    }
}
