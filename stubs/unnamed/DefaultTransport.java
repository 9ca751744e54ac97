// Stand-in for two renamed bundled pieces sharing one name: Tink's default engine policy and the default transport of the ads SDK.
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class DefaultTransport implements Transport, CipherProvider {
    public final Object source;
    public final int kind;

    public DefaultTransport(CipherFactory factory, int kind) {
        this.source = factory;
        this.kind = kind;
    }

    public DefaultTransport(Backend backend, int kind) {
        this.source = backend;
        this.kind = kind;
    }

    @Override
    public Object getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherFactory) source).createCipher(algorithm, null);
    }

    /** The script mode of the ad session: 1 javascript. */
    public int getMode() {
        return 1;
    }
}
