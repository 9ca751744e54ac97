/*
 * Protobuf-lite style message with one repeated field, stages_, which has field number 1 and holds
 * Stage entries. A shared default instance is registered at class load and serves as the template
 * for builders and the parser. dispatch answers the runtime's requests by operation index.
 */
package unnamed;

import java.util.ArrayList;

public final class StagesMessage extends ProtoMessage5 {
    /**
     * Volatile, so the double-checked creation in dispatch publishes a fully built parser to other
     * threads.
     */
    private static volatile ProtoParser PARSER;
    public static final int STAGES_FIELD_NUMBER = 1;
    private static final StagesMessage DEFAULT_INSTANCE;

    static {
        StagesMessage stagesMessage = new StagesMessage();
        DEFAULT_INSTANCE = stagesMessage;
        ProtoMessage5.registerDefaultInstance(StagesMessage.class, stagesMessage);
    }

    private ProtoList stages_;

    public StagesMessage() {
        this.stages_ = ProtoArrayList.EMPTY;
    }

    public static void addAllStages(StagesMessage stagesMessage, ArrayList arrayList) {
        ProtoList stages = stagesMessage.stages_;
        // Copy-on-write: an immutable list, such as the shared EMPTY list, is swapped for a
        // mutable copy before adding, so that list itself is not modified.
        if (!((AbstractStringList) stages).isMutable) {
            stagesMessage.stages_ = ProtoMessage5.mutableCopy(stages);
        }
        GroupMessage.addAll(arrayList, stagesMessage.stages_);
    }

    public static StagesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionWrapper3 newBuilder() {
        return (SessionWrapper3) DEFAULT_INSTANCE.g();
    }

    public final Object dispatch(int i) {
        // Indices are mapped through TextUtils2.ordinalOf. Case 2 supplies the field schema, 3 a
        // new instance, 4 a builder, 5 the default instance and 6 the lazily made parser.
        switch (TextUtils2.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"stages_", Stage.class});
            case 3:
                return new StagesMessage();
            case 4:
                return new SessionWrapper3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                // The second check under the class lock means only one parser is created, even
                // when several threads get past the first check together.
                synchronized (StagesMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new InstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                Logger4.throwUnsupported();
                return null;
        }
    }

    public final ProtoList getStagesList() {
        return this.stages_;
    }
}
