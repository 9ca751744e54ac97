/*
 * Protobuf-lite style message with one repeated field, fields_, whose elements are FieldValue
 * messages. invokeMethod maps a method id through TextUtils2.methodIndex and returns, by index,
 * byte 1, the schema info, a new instance, a builder, the shared default instance or the lazily
 * built parser. The static block creates and registers the default instance that these cases
 * return.
 */
package unnamed;

public final class FieldsProto extends ProtoMessage5 {
    private static final FieldsProto DEFAULT_INSTANCE;
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    private FieldList fields_;

    public FieldsProto() {
        // Each instance starts with ProtoInternal.EMPTY_FIELDS rather than null.
        fields_ = ProtoInternal.EMPTY_FIELDS;
    }

    @Override
    public final Object invokeMethod(int methodId) {
        switch (TextUtils2.methodIndex(methodId)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"fields_", FieldValue.class};
                FieldsProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objArr);
            case 3:
                return new FieldsProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is read again inside the class
                // lock, so callers that arrive together build at most one GeneratedParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Logger4.onUnexpectedCase();
                return null;
        }
    }

    static {
        FieldsProto defaultInstance = new FieldsProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage5.registerDefaultInstance(FieldsProto.class, defaultInstance);
    }
}
