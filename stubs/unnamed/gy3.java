// Stand-in for Firestore's snapshot iterator: b holds the wrapped iterator of documents.
package unnamed;

import java.util.Iterator;

public class gy3 implements Iterator<QueryDocument> {
    public final yf2 b;
    private final Iterator<QueryDocument> documents;

    public gy3(IteratorHolder holder) {
        this.b = holder;
        @SuppressWarnings("unchecked")
        Iterator<QueryDocument> documents = (Iterator<QueryDocument>) holder.iterator;
        this.documents = documents;
    }

    @Override
    public boolean hasNext() {
        return documents.hasNext();
    }

    @Override
    public QueryDocument next() {
        return documents.next();
    }
}
