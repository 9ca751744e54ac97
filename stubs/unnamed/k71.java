// Stand-in for Firestore's document snapshot (one of its names here).
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class k71 extends StoredDocument {
    public k71(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
