/*
 * Registers the ChaCha20Poly1305 key type and its AEAD primitive creator, with
 * CryptoSetup.initialize() running before the key type entry is built.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final KeyTypeEntry CHACHA_TEMPLATE;
    public static final PrimitiveRegistration CHACHA_PRIMITIVE_REGISTRY = new PrimitiveRegistration(ChaChaAead.class, ChaChaKey.class, PrimitiveCreators.CHACHA_AEAD);
    
    static {
        CryptoSetup.initialize();
        CHACHA_TEMPLATE = new KeyTypeEntry(3, ChaChaKey.class, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    }
}
