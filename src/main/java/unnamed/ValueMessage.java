/*
 * Protocol-buffer-style message holding a text field and a oneof value that is a long, boolean,
 * double, string or byte string. Each oneof setter overwrites value and records its kind in
 * valueCase, so setting one member replaces any other. Getters return the stored member only when
 * valueCase matches; otherwise they return 0, false, an empty string or ByteString.EMPTY. A shared
 * default instance, registered in the static block, backs newBuilder and the dynamicMethod hooks
 * that create builders, instances and a lazily made parser.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessage {
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    /**
     * Bit 0 records that text was set through setText.
     */
    private int bitField0;
    private Object value;
    /**
     * 0 means no oneof member is set; 2 to 6 mark long, boolean, double, string and bytes, in the
     * order of the setters below.
     */
    private int valueCase = 0;
    private String text = "";

    static {
        ValueMessage variant = new ValueMessage();
        DEFAULT_INSTANCE = variant;
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, variant);
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setText(String _value) {
        // getClass() throws NullPointerException on null, so neither text nor the string and bytes
        // members can be set to null.
        _value.getClass();
        bitField0 |= 1;
        text = _value;
    }

    public final void setLongValue(long _value) {
        valueCase = 2;
        value = Long.valueOf(_value);
    }

    public final void setBoolValue(boolean _value) {
        valueCase = 3;
        value = Boolean.valueOf(_value);
    }

    public final void setDoubleValue(double _value) {
        valueCase = 4;
        value = Double.valueOf(_value);
    }

    public final void setStringValue(String _value) {
        _value.getClass();
        valueCase = 5;
        value = _value;
    }

    public final void setBytesValue(ByteString _value) {
        _value.getClass();
        valueCase = 6;
        value = _value;
    }

    /**
     * Renumbers the internal case: for example, after setDoubleValue valueCase is 4 and this
     * returns 3, an unset value (0) returns 6, and an unknown case returns 0.
     */
    public final int getValueKind() {
        switch (valueCase) {
            case 0:
                return 6;
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: for example, i = 5 gives case 4 and a new builder over the default
        // instance, and i = 7 gives the shared parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                ValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new LayoutInfo(defaultInstance, "", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so the parser is created once and
                // later reads skip the lock.
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (ValueMessage.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new DefaultParserWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
        }
    }

    public final String getText() {
        return text;
    }

    public final long getLongValue() {
        // A long is returned only if setLongValue was the last oneof setter called; otherwise this
        // returns 0, even though another member holds a value.
        if (valueCase == 2) {
            return ((Long) value).longValue();
        }
        return 0;
    }

    public final boolean getBoolValue() {
        if (valueCase == 3) {
            return ((Boolean) value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (valueCase == 4) {
            return ((Double) value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (valueCase == 5) {
            return (String) value;
        }
        return "";
    }

    public final ByteString getBytesValue() {
        if (valueCase == 6) {
            return (ByteString) value;
        }
        return ByteString.EMPTY;
    }
}
