// Stand-in for Firestore's FieldValue factory methods.
package unnamed;

import com.google.firebase.firestore.FieldValue;

public final class FirestoreFieldValue {
    public static final FieldValue SERVER_TIMESTAMP = FieldValue.serverTimestamp();

    public static FieldValue increment(long amount) {
        return FieldValue.increment(amount);
    }
}
