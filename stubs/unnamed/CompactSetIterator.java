// Stand-in for AndroidX Collection ArraySet's iterator.
package unnamed;

import java.util.Iterator;

public class CompactSetIterator implements Iterator<Object> {
    private final CompactSet<?> set;
    private int index;

    public CompactSetIterator(CompactSet<?> set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size();
    }

    /**
     * Past the end this throws IndexOutOfBoundsException, not NoSuchElementException.
     */
    @Override
    public Object next() {
        return set.items.get(index++);
    }
}
