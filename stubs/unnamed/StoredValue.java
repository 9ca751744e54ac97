// Stand-in for Firestore's stored field value.
package unnamed;

public class StoredValue {
    public final Object value;

    public StoredValue(Object value) {
        this.value = value;
    }
}
