// Stand-in for Firestore's document snapshot (one of its names here); b is its key.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class DocumentSnapshot extends DocumentData {
    /** The document's key. */
    public final z61 b;

    public DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
        this.b = new z61(path);
    }
}
