/*
 * Message class whose dynamicMethod dispatches numbered requests to a constant byte, a LayoutInfo,
 * a fresh instance, a MessageEnumValue, the shared default instance, or a lazily built parser. The
 * static block registers the default instance with GeneratedMessage when the class loads.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessage {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private static volatile MessageParser2 PARSER;
    /**
     * Fields start with nonzero defaults in every new instance.
     */
    private int batchSize_ = 13;
    private int bitField0_;
    private int delaySeconds_ = 11;
    private int maxSize_ = 60;
    private int retryCount_ = 11;
    private int timeoutSeconds_ = 14;

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1: i = 1 gives case 0 and i = 7 the parser, while 2 or
        // anything outside 1 to 7 reaches default, where throw null raises NullPointerException.
        int c = i - 1;
        switch (c) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                SettingsMessage4 defaultInstance = DEFAULT_INSTANCE;
                String str = "";
                return new LayoutInfo(defaultInstance, str, objects);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new MessageEnumValue(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 messageParser = PARSER;
                // Double-checked locking on the volatile PARSER builds the parser at most once
                // across threads.
                if (messageParser == null) {
                    synchronized (SettingsMessage4.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            MessageParser2 defaultParserWrapper = new DefaultParserWrapper(DEFAULT_INSTANCE);
                            PARSER = defaultParserWrapper;
                            messageParser = defaultParserWrapper;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }
}
