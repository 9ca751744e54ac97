/*
 * Message with three int fields and two long times that answers the runtime's numbered requests
 * through dynamicMethod. The registered DEFAULT_INSTANCE backs the schema info, the wrapper and a
 * parser that is built once and then shared.
 */
package unnamed;

public final class SessionSummaryMessage extends ProtoMessageBase {
    private static volatile ProtoParser PARSER;
    private static final SessionSummaryMessage DEFAULT_INSTANCE = new SessionSummaryMessage();
    private int flags;
    private int kind;
    private int state;
    private long startTime;
    private long endTime;

    static {
        ProtoMessageBase.registerDefaultInstance(SessionSummaryMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int method, ProtoMessageBase argument) {
        // Index 0 returns the byte 1, 2 the schema info, 3 a new instance, 4 a ProtoInfoWrapper, 5
        // the default instance and 6 the parser. Index 1 and any other value reach throw null and
        // raise a NullPointerException.
        switch (TextUtils2.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", FieldDefs.enumVerifier, "", "", ""};
                SessionSummaryMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new SessionSummaryMessage();
            case 4:
                return new ProtoInfoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                // The volatile field is checked again inside the class lock, so racing threads
                // build at most one parser.
                if (protoParser == null) {
                    synchronized (SessionSummaryMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoInfoBuilder(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
        }
    }
}
