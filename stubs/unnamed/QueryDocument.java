// Stand-in for Firestore's query document snapshot.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class QueryDocument extends k71 {
    public QueryDocument(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
