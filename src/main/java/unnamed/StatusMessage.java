/*
 * A message type with a single int status, built around a shared default instance that is
 * registered when the class loads. dynamicMethod answers the framework's requests (new instance,
 * builder, message info, default instance or parser) by looking up the request code in
 * MethodInvokeSwitch.map.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessage2 {
    private static volatile MessageParser PARSER;
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private int status;

    static {
        GeneratedMessage2.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Writes the field of the given message in place, without going through a builder.
     */
    public static void setStatus(StatusMessage statusMessage, int i) {
        statusMessage.status = i;
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is 1-based, so a code below 1 or past the end of the map throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodInvokeSwitch.map[i - 1]) {
            case 1:
                return new StatusMessage();
            case 2:
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // The parser is created lazily, and a second null check under the class lock stops
                // two threads from each creating and assigning one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
