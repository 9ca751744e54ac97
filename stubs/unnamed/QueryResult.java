// Stand-in for Firestore's query snapshot: the documents a query found.
package unnamed;

import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QueryResult implements Iterable<QueryDocument> {
    public final Query query;
    public final List<QueryDocument> documents;

    public QueryResult(Query query, List<QueryDocument> documents) {
        this.query = query;
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public List<QueryDocument> getDocuments() {
        return new ArrayList<>(documents);
    }

    @Override
    public Iterator<QueryDocument> iterator() {
        return new SnapshotIterator(documents.iterator());
    }
}
