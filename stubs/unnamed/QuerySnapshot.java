// Stand-in for Firestore's query snapshot (one of its names here).
package unnamed;

import java.util.List;

public class QuerySnapshot extends QueryResult {
    public QuerySnapshot(FirestoreQuery query, List<QueryDocument> documents) {
        super(query, documents);
    }
}
