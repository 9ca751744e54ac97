/*
 * Message type whose dispatch method answers numbered requests with a new instance, the shared
 * default, a parser, layout data or the byte 1. The default is registered with GeneratedMessage
 * when the class loads, and the parser is built from it on first request and then cached for later
 * callers.
 */
package unnamed;

public final class CacheEntryProto extends GeneratedMessage {
    private static volatile MessageParser2 PARSER;
    private static final CacheEntryProto DEFAULT_INSTANCE = new CacheEntryProto();
    private int bitField0;
    private long timestampMillis;
    private String name = "";

    static {
        GeneratedMessage.registerDefaultInstance(CacheEntryProto.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int i) {
        // Requests are numbered from 1: i = 7 gives i2 = 6 and returns the parser, i = 6 the
        // default, i = 4 a new empty message and i = 1 the byte 1; numbers without a branch reach
        // the throw.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            MessageParser2 messageParser2 = PARSER;
                            // Checked again under the class lock so that racing first calls create
                            // only one wrapper; the volatile field publishes it to other threads.
                            if (messageParser2 == null) {
                                synchronized (CacheEntryProto.class) {
                                    messageParser2 = PARSER;
                                    if (messageParser2 == null) {
                                        messageParser2 = new DefaultParserWrapper(DEFAULT_INSTANCE);
                                        PARSER = messageParser2;
                                    }
                                }
                            }
                            return messageParser2;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageEnumValue(DEFAULT_INSTANCE);
                }
                return new CacheEntryProto();
            }
            return new LayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
