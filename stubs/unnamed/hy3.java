// Stand-in for Firestore's query snapshot (one of its names here).
package unnamed;

import java.util.List;

public class hy3 extends QueryResultSnapshot {
    public hy3(FirestoreQuery query, List<QueryDocument> documents) {
        super(query, documents);
    }
}
