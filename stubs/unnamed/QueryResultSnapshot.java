// Stand-in for Firestore's query snapshot (one of its names here).
package unnamed;

import java.util.List;

public class QueryResultSnapshot extends QuerySnapshot {
    public QueryResultSnapshot(FirestoreQuery query, List<QueryDocument> documents) {
        super(query, documents);
    }
}
