/*
 * Message type with one default instance, created and registered when the class loads. dispatch
 * answers requests by code with one of these: a byte 1, a MessageInfo description, a new empty
 * instance, a ConfigMessageBuilder, the default instance, or a parser built once and then reused.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField;
    private int count;
    private String name = "";
    private String label = "";

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, ProtoMessageBase protoMessageBase) {
        // TextUtils2.toIndex maps the method code to a case; any index not listed, including 1,
        // reaches the default branch.
        switch (TextUtils2.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: the unlocked read is checked again
                // inside the class lock, so concurrent first calls build at most one parser and
                // all of them return it.
                ProtoParser result = parser;
                if (result == null) {
                    Class<ConfigMessage> cls = ConfigMessage.class;
                    synchronized (cls) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
