// Stand-in for Firestore's query snapshot (one of its names here).
package unnamed;

import com.google.firebase.firestore.Query;

import java.util.List;

public class QuerySnapshot extends QueryResult {
    public QuerySnapshot(Query query, List<QueryDocument> documents) {
        super(query, documents);
    }
}
