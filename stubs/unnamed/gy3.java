// Stand-in for Firestore's snapshot iterator: b holds the wrapped iterator of documents.
package unnamed;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Iterator;

public class gy3 implements Iterator<QueryDocumentSnapshot> {
    public final yf2 b;
    private final Iterator<QueryDocumentSnapshot> documents;

    public gy3(IteratorHolder holder) {
        this.b = holder;
        @SuppressWarnings("unchecked")
        Iterator<QueryDocumentSnapshot> documents = (Iterator<QueryDocumentSnapshot>) holder.iterator;
        this.documents = documents;
    }

    @Override
    public boolean hasNext() {
        return documents.hasNext();
    }

    @Override
    public QueryDocumentSnapshot next() {
        // Returns the element unchanged; Firestore converts each document into a snapshot.
        return documents.next();
    }
}
