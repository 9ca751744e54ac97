// Stand-in for a Firebase dispatch class built as new ValueDecoder(target, case); case 25 reads stored Firestore values.
package unnamed;

public class ValueDecoder {
    public final int kind;
    /** The target under the names its users read. */
    public final Object value;
    public final Object store;

    public ValueDecoder(Object target, int kind) {
        this.kind = kind;
        this.value = target;
        this.store = target;
    }

    /** The Java value of a stored field: timestamps stay FirestoreTimestamp, numbers and strings as they are. */
    public Object decode(StoredValue stored) {
        return stored.value;
    }
}
