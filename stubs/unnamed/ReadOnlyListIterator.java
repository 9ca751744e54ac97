// Stand-in for a piece of Guava: a list iterator over an array that cannot change it.
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ReadOnlyListIterator extends FixedIterator implements ListIterator {
    public final Object[] elements;
    public int cursor;

    /**
     * Takes any cursor unchecked, whereas Guava's array iterator rejects a start position outside
     * zero to the array length.
     */
    public ReadOnlyListIterator(Object[] elements, int cursor) {
        this.elements = elements;
        this.cursor = cursor;
    }

    public boolean hasNext() {
        return cursor < elements.length;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elements[cursor++];
    }

    public boolean hasPrevious() {
        return cursor > 0;
    }

    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elements[--cursor];
    }

    public int nextIndex() {
        return cursor;
    }

    public int previousIndex() {
        return cursor - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
