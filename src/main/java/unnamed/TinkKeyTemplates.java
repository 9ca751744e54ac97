/*
 * Holds static MAC primitive bindings and an AES-CMAC key type entry. Class loading runs
 * MacConfig.initialize() before that entry is built.
 */
package unnamed;

public abstract class TinkKeyTemplates {
    public static final IndexedAction defaultRegistry = new IndexedAction(13);
    public static final PrimitiveBinding aesCmacKeyManagers = new PrimitiveBinding(MacKey.class, IncrementalMac.class);
    public static final PrimitiveBinding aesCmacPrimitiveKeyManagers = new PrimitiveBinding(MacKey.class, MacKeyParams.class);
    public static final KeyTypeEntry aesCmacKeyTemplate;

    static {
        // Static initializers run in source order, so the fields above are set first, and this
        // call then runs before aesCmacKeyTemplate is assigned.
        MacConfig.initialize();
        aesCmacKeyTemplate = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.AesCmacKey", 2);
    }
}
