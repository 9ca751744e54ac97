// Stand-in for Firestore's query document snapshot.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class QueryDocument extends StoredDocument {
    public QueryDocument(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
