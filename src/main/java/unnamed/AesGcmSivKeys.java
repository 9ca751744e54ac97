/*
 * Registers AES-GCM-SIV keys in the Tink style and maps both ways between ConfigMode variants and
 * output prefix types.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivKeys {
    public static final TypedPair keyFormat;
    public static final KeyManagerWrapper keyManager;
    public static final ParametersWrapper parametersParser;
    public static final KeyTemplateWrapper keyTemplate;

    static {
        // All four registrations share this one key type URL, and the class initializer builds
        // them once, when the class is first used.
        TypeUrl typeUrl = KeyTypeUrls.parse("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keyManager = new KeyManagerWrapper(SivKeyEntry.class, new KeySerializationFn(28, (byte) 0));
        keyTemplate = new KeyTemplateWrapper(typeUrl, new KeyParsingFn(27));
        parametersParser = new ParametersWrapper(SivParametersEntry.class, new ParametersSerializationFn(3));
        keyFormat = new TypedPair(typeUrl, new ParametersParsingFn(0));
    }

    public static PrefixType toOutputPrefixType(ConfigMode mode) throws GeneralSecurityException {
        switch (mode) {
            case TINK:
                return PrefixType.TINK_OUTPUT_0;
            // CRUNCHY and LEGACY both map to CRUNCHY_OUTPUT_0, so a LEGACY mode that is read back
            // through toOutputPrefix comes back as CRUNCHY.
            case CRUNCHY:
            case LEGACY:
                return PrefixType.CRUNCHY_OUTPUT_0;
            case RAW:
                return PrefixType.NO_PREFIX_OUTPUT_0;
            default:
                // Any other mode fails, with its number in the message.
                throw new GeneralSecurityException(StringFormatter.concat(mode.getNumber(), "Unable to parse OutputPrefixType: "));
        }
    }

    public static ConfigMode toOutputPrefix(PrefixType prefixtype) throws GeneralSecurityException {
        if (PrefixType.TINK_OUTPUT_0 == prefixtype) {
            return ConfigMode.TINK;
        }
        if (PrefixType.CRUNCHY_OUTPUT_0 == prefixtype) {
            return ConfigMode.CRUNCHY;
        }
        if (PrefixType.NO_PREFIX_OUTPUT_0 == prefixtype) {
            return ConfigMode.RAW;
        }
        // Any other value fails, including null, which String.valueOf renders as "null".
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(prefixtype)));
    }
}
