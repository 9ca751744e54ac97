/*
 * Protobuf-lite style message whose dispatch method maps a method id, through
 * TextUtils2.methodIndex, to the object the runtime asks for. Index 0 gives byte 1, 2 the gc9
 * schema info, 3 a fresh instance, 4 a builder on the default instance, 5 the default instance and
 * 6 the shared parser.
 */
package unnamed;

public final class ProtoMessageOptions extends ProtoMessage4 {
    private static final ProtoMessageOptions DEFAULT_INSTANCE;
    public static final int MODE_MULTI = 2;
    public static final int MODE_SINGLE = 1;
    private int config_;
    private ProtoConfig inner_;
    private static volatile ProtoParser parser;
    private int bitField;

    @Override
    public final Object dispatch(int methodId, ProtoMessage4 message) {
        int index = TextUtils2.methodIndex(methodId);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // Every other index, 1 included, ends here, and throw null raises
                                // a NullPointerException.
                                throw null;
                            } else if (parser == null) {
                                synchronized (ProtoMessageOptions.class) {
                                    if (parser == null) {
                                        parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageOptions();
            }
            Object[] objArr = new Object[]{"", "", ProtoFields.verifier, ""};
            return new gc9(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    static {
        ProtoMessageOptions defaultInstance = new ProtoMessageOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage4.registerDefaultInstance(ProtoMessageOptions.class, defaultInstance);
    }
}
