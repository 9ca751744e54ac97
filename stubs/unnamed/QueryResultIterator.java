// Stand-in for Firestore's snapshot iterator (one of its names here); source holds the wrapped iterator.
package unnamed;

public class QueryResultIterator extends gy3 {
    public final IteratorHolder source;

    public QueryResultIterator(IteratorHolder holder) {
        super(holder);
        this.source = holder;
    }
}
