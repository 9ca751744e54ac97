/*
 * Single-string message, empty by default, that answers the runtime's numbered requests through
 * dynamicMethod, sharing one registered DEFAULT_INSTANCE and one parser built on first request.
 */
package unnamed;

public final class TelemetryConfigMessage extends ProtoMessageBase {
    private static volatile ProtoParser PARSER;
    private static final TelemetryConfigMessage DEFAULT_INSTANCE = new TelemetryConfigMessage();
    private String value = "";

    static {
        ProtoMessageBase.registerDefaultInstance(TelemetryConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int method, ProtoMessageBase argument) {
        int methodIndex = TextUtils2.toIndex(method);
        // Index 0 returns the byte 1, 2 the schema info, 3 a new instance, 4 a ProtoBuilder, 5 the
        // default instance and 6 the parser. Index 1 and any other value fall through to throw
        // null and raise a NullPointerException.
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {""};
                TelemetryConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            } else if (methodIndex != 3) {
                if (methodIndex != 4) {
                    if (methodIndex != 5) {
                        if (methodIndex == 6) {
                            ProtoParser protoParser = PARSER;
                            // The field is checked again inside the class lock so only the first
                            // caller builds the parser; later calls return it without locking.
                            if (protoParser == null) {
                                synchronized (TelemetryConfigMessage.class) {
                                    protoParser = PARSER;
                                    if (protoParser == null) {
                                        protoParser = new ProtoInfoBuilder(DEFAULT_INSTANCE);
                                        PARSER = protoParser;
                                    }
                                }
                            }
                            return protoParser;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoBuilder(DEFAULT_INSTANCE);
            } else {
                return new TelemetryConfigMessage();
            }
        }
        return (byte) 1;
    }
}
