/*
 * Lite protocol-buffer-style configuration message whose default instance is created and
 * registered with the base class when the class loads. dynamicMethod answers the runtime's
 * requests by kind. It returns a marker byte, schema info built from the default instance and a
 * table that includes three field verifiers, a new empty instance, a wrapper around the default
 * instance, the default instance itself, or a parser that is created only once.
 */
package unnamed;

public final class ConfigMessage6 extends ProtoMessage4 {
    /**
     * Volatile so that the double-checked locking below publishes a fully built parser to other
     * threads.
     */
    private static volatile ProtoParser PARSER;
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private int bitField0;
    private int unitType_;
    private boolean enabled_;
    private boolean visible_;
    private int pickerType_;
    private int dataSource_;
    private ProtoDataMessage data_;
    private GradientMessage gradient_;
    private String dialogId_ = "";
    private String workflowId_ = "";
    /**
     * Unlike the other int fields, enum_ starts at 1, so a fresh instance carries that value until
     * it is set.
     */
    private int enum_ = 1;
    private String title_ = "";
    private String displayName_ = "";

    // Dispatches the generated-message operations by their kind.
    @Override
    public final Object dynamicMethod(int i, ProtoMessage4 protoMessage4) {
        int caseType = TextUtils2.getCase(i);
        if (caseType == 0) {
            return (byte) 1;
        }
        if (caseType == 2) {
            Object[] objArr = {"", "", "", "", FieldChecks.UNIT_TYPE_VERIFIER, "", FieldChecks.ENUM_VERIFIER, "", "", "", "", "", FieldChecks.DATA_SOURCE_VERIFIER,
                    "", "", ""};
            ConfigMessage6 configMessage6 = DEFAULT_INSTANCE;
            return new ProtoSchemaInfo(configMessage6, "", objArr);
        }
        if (caseType == 3) {
            return new ConfigMessage6();
        }
        if (caseType == 4) {
            return new ProtoInfoWrapper(DEFAULT_INSTANCE);
        }
        if (caseType == 5) {
            return DEFAULT_INSTANCE;
        }
        if (caseType != 6) {
            throw null;
        }
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
            // The second read inside the lock stops two threads that both saw null from building
            // two parsers.
            synchronized (ConfigMessage6.class) {
                protoParser = PARSER;
                if (protoParser == null) {
                    protoParser = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                    PARSER = protoParser;
                }
            }
        }
        return protoParser;
    }

    static {
        // Registering at class load lets the runtime look the default instance up by class before
        // any message is built.
        ConfigMessage6 configMessage6 = new ConfigMessage6();
        DEFAULT_INSTANCE = configMessage6;
        ProtoMessage4.registerDefaultInstance(ConfigMessage6.class, configMessage6);
    }
}
