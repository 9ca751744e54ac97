/*
 * A protobuf-lite message with two byte-string fields, identifier and payload, that start as
 * ByteBuffer2.EMPTY; setters record presence in bitField. The static block creates and registers
 * the default instance before any use. handleMethod is the runtime's dispatch point: it reports or
 * records the memoized initialization byte, and returns schema info, a new instance, a builder,
 * the default instance, or a parser that is created lazily.
 */
package unnamed;

public final class ConfigMessage5 extends ProtoMessage4 {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField;
    private ByteBuffer2 identifier;
    private ByteBuffer2 payload;
    /**
     * 2 stays until case 1 stores 1 (argument present) or 0.
     */
    private byte memoizedIsInitialized = 2;

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ConfigMessage5 configMessage5 = new ConfigMessage5();
        DEFAULT_INSTANCE = configMessage5;
        ProtoMessage4.registerDefaultInstance(ConfigMessage5.class, configMessage5);
    }

    {
        ByteBuffer2 empty = ByteBuffer2.EMPTY;
        this.identifier = empty;
        this.payload = empty;
    }

    @Override
    public final Object handleMethod(int method, ProtoMessage4 argument) {
        switch (TextUtils2.toOrdinal(method)) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // checked again inside it, so only one InstanceParser is ever published.
                if (protoParser == null) {
                    synchronized (ConfigMessage5.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    public final void setIdentifier(LiteralByteBuffer value) {
        // getClass throws NullPointerException on a null argument before bitField or the field is
        // changed.
        value.getClass();
        // Bit 1 marks identifier as set, and setPayload uses bit 2.
        this.bitField |= 1;
        this.identifier = value;
    }

    public final void setPayload(ByteBuffer2 value) {
        value.getClass();
        this.bitField |= 2;
        this.payload = value;
    }
}
