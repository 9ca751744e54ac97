// Stand-in for Firestore's snapshot iterator (one of its names here).
package unnamed;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Iterator;

public class SnapshotIterator extends QueryResultIterator {
    public SnapshotIterator(Iterator<QueryDocumentSnapshot> documents) {
        super(new IteratorHolder(documents));
    }
    // Over the pieces of concatenated bytes; the stand-in ConcatenatedBytes holds none.
    public SnapshotIterator(ConcatenatedBytes bytes) {
        this(java.util.Collections.<QueryDocumentSnapshot>emptyIterator());
    }
    public Object nextPiece() {
        return null;
    }
}
