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

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
