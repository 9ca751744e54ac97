// Stand-in for Firestore's document snapshot (one of its names here); key is its key.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class DocumentSnapshot extends DocumentData {
    /** The document's key. */
    public final DocumentKey key;

    public DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
        this.key = new DocumentKey(path);
    }
}
