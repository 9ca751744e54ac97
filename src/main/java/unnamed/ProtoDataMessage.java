package unnamed;

/**
 * A message type with three fields and a shared default instance, which is registered with
 * ProtoMessage4 when the class loads. dynamicMethod maps the request code to a kind through
 * TextUtils2.getKind and answers each kind as follows: 0 gives the byte 1, 2 a MessageInfo over
 * the default instance, 3 a fresh empty message, 4 a ProtoInfoWrapper, 5 the default instance and
 * 6 the shared parser. Kind 1 and any unlisted kind throw NullPointerException.
 */
public final class ProtoDataMessage extends ProtoMessage4 {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private boolean flag_;
    private int bitField0_;
    private boolean enabled_;
    private String text_;

    static {
        DEFAULT_INSTANCE = new ProtoDataMessage();
        ProtoMessage4.registerDefaultInstance(ProtoDataMessage.class, ProtoDataMessage.DEFAULT_INSTANCE);
    }

    public ProtoDataMessage() {
        // text_ starts as an empty string rather than null.
        this.text_ = "";
    }

    @Override
    public final Object dynamicMethod(final int n, final ProtoMessage4 protoMessage4) {
        final int kind = TextUtils2.getKind(n);
        if (kind != 0) {
            if (kind == 2) {
                return new MessageInfo(ProtoDataMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            if (kind != 3) {
                if (kind != 4) {
                    if (kind == 5) {
                        return ProtoDataMessage.DEFAULT_INSTANCE;
                    }
                    if (kind != 6) {
                        throw null;
                    }
                    // PARSER is read once and, if null, read again under the class lock, so racing
                    // threads create only one ProtoParserImpl; because the field is volatile, the
                    // published parser is visible to all threads.
                    ProtoParser parser = ProtoDataMessage.PARSER;
                    if (parser == null) {
                        synchronized (ProtoDataMessage.class) {
                            parser = ProtoDataMessage.PARSER;
                            if (parser == null) {
                                parser = new ProtoParserImpl(ProtoDataMessage.DEFAULT_INSTANCE);
                                ProtoDataMessage.PARSER = parser;
                            }
                        }
                        return parser;
                    }
                    return parser;
                }
                else {
                    return new ProtoInfoWrapper(ProtoDataMessage.DEFAULT_INSTANCE);
                }
            }
            else {
                return new ProtoDataMessage();
            }
        }
        return (byte)1;
    }
}
