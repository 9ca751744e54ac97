/*
 * Protocol-buffer style message whose dispatchMethod answers framework requests chosen by method
 * type: the byte 1, schema info, a new instance, a GlobalIconTextureHelper, the shared default
 * instance, or a lazily built parser. The default instance is created and registered once when the
 * class loads, and every request that needs a prototype uses it.
 */
package unnamed;

public final class LiteMessage extends ProtoMessage4 {

    private static volatile ProtoParser parser;

    private static final LiteMessage defaultInstance;

    private long longValue;

    private IntValueList intValues = IntArrayValueList.EMPTY;

    private ValueList firstList = ArrayValueList.EMPTY;

    /**
     * Each of the four list fields starts as the same ArrayValueList.EMPTY object, since each is
     * initialized from the one before it.
     */
    private ValueList secondList = firstList;

    private ValueList thirdList = secondList;

    private ValueList fourthList = thirdList;

    static {
        // Registration runs in the static initializer, so the default instance exists before any
        // dispatch call.
        LiteMessage instance = new LiteMessage();
        defaultInstance = instance;
        ProtoMessage4.registerDefaultInstance(LiteMessage.class, instance);
    }

    @Override
    public final Object dispatchMethod(int method, ProtoMessage4 message) {
        switch (TextUtils2.getMethodType(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                LiteMessage instance = defaultInstance;
                return new MessageSchemaInfo(instance, "", objects);
            case 3:
                return new LiteMessage();
            case 4:
                return new GlobalIconTextureHelper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: parser is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock ensures only one parser is ever created.
                ProtoParser result = parser;
                if (result == null) {
                    synchronized (LiteMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultProtoParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Any other method type ends in a NullPointerException.
                throw null;
        }
    }
}
