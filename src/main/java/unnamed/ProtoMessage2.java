/*
 * Message class with three int fields that answers the runtime's requests through dispatchMethod,
 * chosen by ordinal. Depending on the ordinal it returns a new instance, a builder, the shared
 * default instance, a lazily made parser, or schema info. The default instance is made once at
 * class load and backs the builder, the parser and the schema info.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    private static volatile ProtoParser parser;
    // Read reflectively through the message schema.
    private int bitField0_;
    private int size_;
    private int version_;

    static {
        // Created and registered with ProtoMessageBase under this class before any dispatch can
        // use DEFAULT_INSTANCE.
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodId, ProtoMessageBase arg) {
        // Any ordinal without a case, such as 1, reaches throw null, which raises a
        // NullPointerException.
        switch (MethodOrdinals.ordinal(methodId)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            case 6:
                ProtoParser existing = parser;
                // Double-checked locking: the volatile field lets later callers skip the lock once
                // a parser is published, and the second read inside the lock stops two threads
                // from each creating one.
                if (existing == null) {
                    synchronized (ProtoMessage2.class) {
                        existing = parser;
                        if (existing == null) {
                            existing = new DefaultProtoParser(DEFAULT_INSTANCE);
                            parser = existing;
                        }
                    }
                }
                return existing;
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            default:
                throw null;
        }
    }
}
