// Stand-in for Firestore's collection reference (one of its names here).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public class FirestoreCollectionRef extends CollectionStore {
    public FirestoreCollectionRef(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
