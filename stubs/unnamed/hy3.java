// Stand-in for Firestore's query snapshot under its short names: a() the documents.
package unnamed;

import java.util.List;

public class hy3 extends QueryResultSnapshot {
    public hy3(FirestoreQuery query, List<QueryDocument> documents) {
        super(query, documents);
    }

    public List<QueryDocument> a() {
        return getDocuments();
    }
}
