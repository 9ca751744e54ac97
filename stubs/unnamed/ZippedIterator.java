// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Iterator;

public class ZippedIterator implements Iterator {
    public int value;
    public Iterator iterator2;
    public Iterator iterator;
    public ZippedIterator(Iterator iterator, Iterator iterator2, int value) {
        this.iterator = iterator;
        this.iterator2 = iterator2;
        this.value = value;
    }
    public boolean hasNext() {
        return false;
    }
    /**
     * Gives null where Iterator's contract throws NoSuchElementException.
     */
    public Object next() {
        return null;
    }
}
