/*
 * Adapts an iterator of strings into one of ValueWrapper objects and forwards hasNext unchanged.
 */
package unnamed;

import java.util.Iterator;

public final class StringIteratorAdapter implements Iterator {
    public final Iterator delegate;

    public StringIteratorAdapter(Iterator it) {
        this.delegate = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // An element that is not a String throws ClassCastException here.
        return new ValueWrapper((String) this.delegate.next());
    }
}
