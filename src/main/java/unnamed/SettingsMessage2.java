/*
 * Message class with three boolean fields and a presence bit field. dynamicMethod hands out its
 * parts by the ordinal of what: a marker byte, schema info, a new instance, a builder, the shared
 * default instance, or the parser. The default instance is created and registered once when the
 * class loads.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessage4 {
    private int bitField0;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    static {
        SettingsMessage2 obj = new SettingsMessage2();
        DEFAULT_INSTANCE = obj;
        ProtoMessage4.registerDefaultInstance(SettingsMessage2.class, obj);
    }

    public SettingsMessage2() {

    }

    @Override
    public final Object dynamicMethod(int what, ProtoMessage4 o) {
        switch (TextUtils2.toOrdinal(what)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking on the volatile field,
                // so all threads share one instance.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SettingsMessage2.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                // Any other ordinal, including 1, ends in a NullPointerException from throw null.
                throw null;
        }
    }
}
