/*
 * Message holding an optional config, settings, enabled flag and name, with presence kept as bits
 * in bitField0: 1 config, 2 settings, 4 enabled, 8 name. dynamicMethod serves framework hooks by
 * code: a byte flag, schema info, new instances, a wrapper, the shared default instance and a
 * lazily created parser.
 */
package unnamed;

public final class ProfileSettingsMessage extends MessageBase {
    /**
     * volatile so a parser created under the lock in dynamicMethod is seen by threads that read it
     * without the lock.
     */
    private static volatile MessageParser2 PARSER;
    private static final ProfileSettingsMessage DEFAULT_INSTANCE = new ProfileSettingsMessage();
    private int bitField0;
    private ConfigMessage2 config;
    private SettingsMessage settings;
    private boolean enabled;
    /**
     * Defaults to empty, yet hasName stays false until setName sets bit 8.
     */
    private String name_ = "";

    static {
        MessageBase.registerDefaultInstance(ProfileSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static ProfileSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasName() {
        return (bitField0 & 8) != 0;
    }

    public final String getName() {
        return name_;
    }

    /**
     * Sets the presence bit before storing, so hasName turns true even when the value is "".
     */
    public final void setName(String value) {
        bitField0 |= 8;
        this.name_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 returns byte 1, 3 schema info, 4 a new instance, 5 a
        // wrapper, 6 the default instance, 7 the parser; code 2 and unlisted codes hit throw null,
        // a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProfileSettingsMessage();
            case 4:
                return new WrappedCall(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 parser2 = PARSER;
                // Checked once without the lock and again inside it, so racing first calls create
                // only one parser.
                if (parser2 == null) {
                    synchronized (ProfileSettingsMessage.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }

    public final boolean hasConfig() {
        return (bitField0 & 1) != 0;
    }

    public final ConfigMessage2 getConfig() {
        ConfigMessage2 config = this.config;
        // Never returns null: an unset config yields the shared default, while hasConfig still
        // reports false.
        return config == null ? ConfigMessage2.getDefaultInstance() : config;
    }

    public final boolean hasSettings() {
        return (bitField0 & 2) != 0;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage settings = this.settings;
        return settings == null ? SettingsMessage.getDefaultInstance() : settings;
    }

    public final boolean hasEnabled() {
        return (bitField0 & 4) != 0;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
