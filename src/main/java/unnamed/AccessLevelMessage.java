/*
 * Lite message holding three int-coded enum fields that answers the runtime's numbered requests
 * through dynamicMethod, using the registered DEFAULT_INSTANCE as its prototype. The getters map
 * the raw stored numbers to enum positions and fall back to 1 for anything unknown.
 */
package unnamed;

public final class AccessLevelMessage extends LiteMessageBase {
    private static volatile MessageParser2 PARSER;
    private static final AccessLevelMessage DEFAULT_INSTANCE = new AccessLevelMessage();
    private int bitField0;
    private int typeValue;
    private int stateValue;
    private int modeValue;

    static {
        LiteMessageBase.registerDefaultInstance(AccessLevelMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.LiteMessageBase
    public final Object dynamicMethod(int method) {
        // Requests are shifted down by one: 1 gives the byte 1, 3 the layout info, 4 a new
        // instance, 5 a MessageEnumValue, 6 the default instance and 7 a parser built once under
        // the class lock. Request 2 and any other number reach throw null, which raises a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", FieldVerifiers.typeVerifier, "", FieldVerifiers.stateVerifier, "", FieldVerifiers.modeVerifier};
                AccessLevelMessage defaultInstance = DEFAULT_INSTANCE;
                return new LayoutInfo(defaultInstance, "", objects);
            case 3:
                return new AccessLevelMessage();
            case 4:
                return new MessageEnumValue(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AccessLevelMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParserWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    public final int getType() {
        int type = EnumUtil.fromValue(this.typeValue);
        // A 0 from EnumUtil.fromValue is reported as 1.
        if (type == 0) {
            return 1;
        }
        return type;
    }

    public final int getState() {
        int value = this.stateValue;
        // Raw 0, 1 and 2 become 1, 2 and 3, and any other raw value gives 0, which the check below
        // turns into 1. So raw 7 reads the same as raw 0, and getMode maps its value the same way.
        int state = value != 0 ? value != 1 ? value != 2 ? 0 : 3 : 2 : 1;
        if (state == 0) {
            return 1;
        }
        return state;
    }

    public final int getMode() {
        int value = this.modeValue;
        int mode = value != 0 ? value != 1 ? value != 2 ? 0 : 3 : 2 : 1;
        if (mode == 0) {
            return 1;
        }
        return mode;
    }
}
