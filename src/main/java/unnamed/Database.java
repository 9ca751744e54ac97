package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

/** Shortcuts to Firestore documents of the default database. */
public final class Database {
    private Database() {
    }

    /** For example ("RewardUserPurchaseStatistics", "u1") is the document of that path. */
    public static DocumentReference document(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id);
    }
}
