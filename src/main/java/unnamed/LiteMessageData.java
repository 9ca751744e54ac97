/*
 * Lite message with an int field and two byte-buffer fields that both start as the shared empty
 * buffer, plus a default instance registered at class load. dynamicMethod serves the runtime's
 * requests by kind, returning anything from a new instance or the default instance to a parser
 * that is built at most once.
 */
package unnamed;

public final class LiteMessageData extends ProtoMessage4 {
    private static final LiteMessageData DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private int intValue_;
    private ByteBuffer2 extra_ = ByteBuffer2.EMPTY;
    /**
     * payload_ is initialized from extra_, so it starts as the same empty buffer; this depends on
     * extra_ being declared above it.
     */
    private ByteBuffer2 payload_ = extra_;

    // Dispatches the generated-message operations by their kind.
    @Override
    public final Object dynamicMethod(int i, ProtoMessage4 protoMessage4) {
        int caseType = TextUtils2.getCase(i);
        if (caseType == 0) {
            return (byte) 1;
        }
        if (caseType == 2) {
            return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (caseType == 3) {
            return new LiteMessageData();
        }
        if (caseType == 4) {
            return new ProtoInfoWrapper(DEFAULT_INSTANCE);
        }
        if (caseType == 5) {
            return DEFAULT_INSTANCE;
        }
        if (caseType != 6) {
            throw null;
        }
        ProtoParser protoParser = PARSER;
        // Double-checked locking on the class object: only the first caller to still find PARSER
        // null inside the lock builds the parser.
        if (protoParser == null) {
            synchronized (LiteMessageData.class) {
                protoParser = PARSER;
                if (protoParser == null) {
                    protoParser = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                    PARSER = protoParser;
                }
            }
        }
        return protoParser;
    }

    static {
        LiteMessageData liteMessageData = new LiteMessageData();
        DEFAULT_INSTANCE = liteMessageData;
        ProtoMessage4.registerDefaultInstance(LiteMessageData.class, liteMessageData);
    }
}
