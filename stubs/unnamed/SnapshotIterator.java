// Stand-in for Firestore's snapshot iterator (one of its names here).
package unnamed;

import java.util.Iterator;

public class SnapshotIterator extends QueryResultIterator {
    public SnapshotIterator(Iterator<QueryDocument> documents) {
        super(new IteratorHolder(documents));
    }
    // Over the pieces of concatenated bytes; the stand-in ConcatenatedBytes holds none.
    public SnapshotIterator(ConcatenatedBytes bytes) {
        this(java.util.Collections.<QueryDocument>emptyIterator());
    }
    public Object nextPiece() {
        return null;
    }
}
