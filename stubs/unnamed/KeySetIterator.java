// Stand-in for Firestore's iterator over a set of document keys; delegate is the wrapped iterator.
package unnamed;

import java.util.Iterator;

public class KeySetIterator implements Iterator<Object> {
    public final Object delegate;

    public KeySetIterator(Iterator<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator<?>) delegate).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator<?>) delegate).next();
    }
}
