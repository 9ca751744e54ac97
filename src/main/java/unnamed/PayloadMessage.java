/*
 * A message with one optional field, whose presence is tracked in bit 0 of bitField0.
 * dynamicMethod picks a result from the method index derived from its argument. The default
 * instance is created and registered with the base class in the static initializer, before
 * newBuilder or dynamicMethod can use it.
 */
package unnamed;

public final class PayloadMessage extends ProtoMessage4 {
    private static final PayloadMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private PayloadContent value;

    public static PayloadMessageBuilder newBuilder() {
        return (PayloadMessageBuilder) DEFAULT_INSTANCE.createBuilderInstance();
    }

    public final void setValue(PayloadContent payloadContent) {
        this.value = payloadContent;
        // Sets the presence bit, so a set field can be told apart from an unset one.
        this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i4, ProtoMessage4 protoMessage4) {
        // Index 0 returns the byte 1, 2 the schema info, 3 a new empty message, 4 a builder on the
        // default instance, 5 the default instance itself, and 6 the shared parser.
        int method = TextUtils2.methodIndex(i4);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (method != 3) {
            if (method == 4) {
                return new PayloadMessageBuilder(DEFAULT_INSTANCE);
            }
            if (method != 5) {
                if (method != 6) {
                    throw null;
                }
                // Double-checked locking. The volatile field lets other threads see a parser
                // created under the class lock, so at most one parser is created.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (PayloadMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            return DEFAULT_INSTANCE;
        }
        return new PayloadMessage();
    }

    static {
        PayloadMessage payloadMessage = new PayloadMessage();
        DEFAULT_INSTANCE = payloadMessage;
        ProtoMessage4.registerDefault(PayloadMessage.class, payloadMessage);
    }
}
