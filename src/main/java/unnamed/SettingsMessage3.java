/*
 * Holds three message fields: a status int, a byte payload and an optional config sub-message.
 * Presence of the config is tracked in bit 1 of bitField0_. A single default instance is created
 * and registered in the static block. Builders, parsing and the shared parser are all reached
 * through dynamicMethod, which maps an id to an action via MessageSwitch.methodOrdinals.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessage2 {

    private static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Volatile so that the parser created under the class lock is seen by threads that read it
     * without locking.
     */
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ConfigMessage4 config;
    /**
     * Starts as EMPTY, so getPayload never returns null on a fresh message.
     */
    private ByteStringValue payload_ = ByteStringValue.EMPTY;
    private int status_;

    static {
        // The default instance is registered before any builder or parser call can reach it
        // through DEFAULT_INSTANCE.
        SettingsMessage3 settings = new SettingsMessage3();
        DEFAULT_INSTANCE = settings;
        GeneratedMessage2.registerDefaultInstance(SettingsMessage3.class, settings);
    }

    public static void clearStatus(SettingsMessage3 settings) {
        settings.status_ = 0;
    }

    public static void setPayload(SettingsMessage3 settings, ByteStringValue byteStringValue) {
        // Rejects a null payload with a NullPointerException before the field is changed.
        byteStringValue.getClass();
        settings.payload_ = byteStringValue;
    }

    public static void setConfig(SettingsMessage3 settings, ConfigMessage4 configMessage4) {
        settings.config = configMessage4;
        // Setting bit 1 records that a config is present, even though the value could be null.
        settings.bitField0_ |= 1;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int id) {
        // The id is looked up 1-based in methodOrdinals, and the resulting code chooses the
        // action.
        switch (MessageSwitch.methodOrdinals[id - 1]) {
            case 1:
                return new SettingsMessage3();
            case 2:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", "", ""};
                SettingsMessage3 settings = DEFAULT_INSTANCE;
                return new RawMessageInfo(settings, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: the unlocked read handles the common case, and the
                // second read under the class lock makes sure only one LazyParser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser generated;
                    synchronized (SettingsMessage3.class) {
                        generated = PARSER;
                        if (generated == null) {
                            generated = new LazyParser();
                            PARSER = generated;
                        }
                    }
                    return generated;
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                // An unknown code throws a NullPointerException.
                throw null;
        }
    }

    public static SettingsMessage3 parseFrom(ByteStringValue input, ExtensionRegistry registry) throws InvalidProtocolBufferException {
        SettingsMessage3 instance = DEFAULT_INSTANCE;
        SettingsMessage3 result = (SettingsMessage3) GeneratedMessage2.parseFrom(instance, input, registry);
        return result;
    }

    public static MessageParser newParser() {
        // Goes through the same ordinal lookup, using id 7.
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    public final ByteStringValue getPayload() {
        return this.payload_;
    }

    public final ConfigMessage4 getConfig() {
        ConfigMessage4 config = this.config;
        // Returns the shared default config when none has been set, so callers never get null.
        return config == null ? ConfigMessage4.getDefaultInstance() : config;
    }

    public final int getStatus() {
        return this.status_;
    }
}
