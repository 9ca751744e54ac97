// Stand-in for Firestore's document snapshot (one of its names here), with the stored document it was read from.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class DocumentSnapshot2 extends DocumentSnapshot {
    /** The stored document, or null when it does not exist. */
    public final SnapshotInternal internalDocument;

    public DocumentSnapshot2(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
        this.internalDocument = data == null ? null : new SnapshotInternal(path, data);
    }
}
