// Stand-in for Firestore's FieldValue factory methods.
package unnamed;

import com.google.firebase.firestore.FieldValue;

public final class FirestoreFieldValues {
    public static FieldValue increment(long amount) {
        return FieldValue.increment(amount);
    }
}
