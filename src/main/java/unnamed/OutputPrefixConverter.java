/*
 * Registers serialization entries for the Tink XAesGcm key type URL and converts between two
 * variant enums. The static block builds four entries: a parameter serializer and a key serializer
 * keyed by class, and a parameter parser and a key parser keyed by the type URL bytes. toProto and
 * fromProto translate TINK and RAW in each direction and throw GeneralSecurityException for any
 * other value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverter {
    public static final ParametersSerializerEntry aesGcmRegistry;
    public static final ParametersParserEntry xAesGcmKeyManager;
    public static final KeySerializerEntry hmacRegistry;
    public static final TypedPair hmacKeyManager;

    static {
        // Converted once and shared by both parser entries.
        TypeUrlBytes typeUrl = PrintableAscii.toBytes("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        aesGcmRegistry = new ParametersSerializerEntry(XAesGcmParams.class, new ParamsSerializeAction(25));
        xAesGcmKeyManager = new ParametersParserEntry(typeUrl, new ParamsParseAction(25));
        hmacRegistry = new KeySerializerEntry(XAesGcmKeyValue.class, new KeySerializeAction(25));
        hmacKeyManager = new TypedPair(typeUrl, new KeyParseAction(25));
    }

    public static StringJoiner toProto(ConfigMode configMode) throws GeneralSecurityException {
        switch (configMode) {
            case TINK:
                return StringJoiner.TINK;
            case RAW:
                return StringJoiner.RAW;
            default:
                throw new GeneralSecurityException(StringFormatter.withPrefix(configMode.getValue(), "Unable to parse OutputPrefixType: "));
        }
    }

    public static ConfigMode fromProto(StringJoiner stringJoiner) throws GeneralSecurityException {
        if (stringJoiner.equals(StringJoiner.TINK)) {
            return ConfigMode.TINK;
        }
        if (stringJoiner.equals(StringJoiner.RAW)) {
            return ConfigMode.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(stringJoiner)));
    }
}
