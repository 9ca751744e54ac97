/*
 * Holds static key-manager entries and an HMAC key template. Class loading runs
 * KeyRegistry.register() before the template and format fields are assigned.
 */
package unnamed;

public abstract class CryptoRegistrations {
    public static final KeyManagerEntry hmacKeyManager = new KeyManagerEntry(HmacKeyProto.class, HmacKeyManagerImpl.class, HmacKeyFactory.INSTANCE);
    /**
     * This entry pairs HmacKeyProto with HmacKey and the AES factory, while the entry above uses
     * HmacKeyManagerImpl.
     */
    public static final KeyManagerEntry aesKeyManager = new KeyManagerEntry(HmacKeyProto.class, HmacKey.class, AesKeyFactory.INSTANCE);
    public static final int keyVersion = 2;
    public static final OutputPrefixType hmacKeyFormat;
    public static final KeyFormatType hmacKeyParams;
    public static final KeyTemplate hmacKeyTemplate;

    static {
        KeyRegistry.register();
        hmacKeyTemplate = new KeyTemplate(3, HmacKey.class, "type.googleapis.com/google.crypto.tink.HmacKey");
        hmacKeyFormat = OutputPrefixType.RAW;
        hmacKeyParams = KeyFormatType.DEFAULT;
    }
}
