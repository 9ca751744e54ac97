// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.Iterator;

public class FilteredIterator implements Iterator {
    public Iterator iterator;
    public ItemPredicate itemPredicate;

    public FilteredIterator(Iterator iterator, ItemPredicate itemPredicate) {
        this.iterator = iterator;
        this.itemPredicate = itemPredicate;
    }

    public Object pending;
    public boolean ready;

    // Skips ahead to the next element the predicate accepts.
    public boolean hasNext() {
        while (!ready && iterator.hasNext()) {
            Object candidate = iterator.next();
            if (itemPredicate.apply(candidate)) {
                pending = candidate;
                ready = true;
            }
        }
        return ready;
    }

    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        ready = false;
        return pending;
    }
}
