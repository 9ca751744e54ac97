// Stand-in for Firestore's snapshot iterator (one of its names here).
package unnamed;

import java.util.Iterator;

public class SnapshotIterator extends QueryResultIterator {
    public SnapshotIterator(Iterator<QueryDocument> documents) {
        super(new IteratorHolder(documents));
    }
    public Object nextPiece() {
        return null;
    }
}
