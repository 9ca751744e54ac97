// Stand-in for Firestore's protobuf Value message, under a renamed name.
package unnamed;

public class FieldValue {
    public static final FieldValue DEFAULT_INSTANCE = new FieldValue();

    public Object timestamp;

    public static FieldValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldValueBuilder newBuilder() {
        return new FieldValueBuilder();
    }

    public static void setTimestamp(FieldValue value, Timestamp timestamp) {
        value.timestamp = timestamp;
    }
}
