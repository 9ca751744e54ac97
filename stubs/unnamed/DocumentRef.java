// Stand-in for Firestore's document reference (one of its names here).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef extends FirestoreDocumentRef {
    public DocumentRef(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
