// Stand-in for Tink's engine factory policy when a preferred provider is set, under its renamed name.
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class dc7 implements CipherProvider {
    public final CipherFactory factory;
    public final int kind;

    public dc7(CipherFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return factory.createCipher(algorithm, null);
    }
}
