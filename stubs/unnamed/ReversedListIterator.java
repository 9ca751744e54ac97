// Stand-in for a piece of Guava: the list iterator of a reversed list view.
package unnamed;

import java.util.ListIterator;

/**
 * Unlike Guava's, these methods ignore the forward iterator, returning false, null or zero.
 */
public class ReversedListIterator implements ListIterator {
    public ReversedList reversedList;
    public ListIterator forward;

    public ReversedListIterator(ReversedList reversedList, ListIterator forward) {
        this.reversedList = reversedList;
        this.forward = forward;
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }

    public boolean hasPrevious() {
        return false;
    }

    public Object previous() {
        return null;
    }

    public int nextIndex() {
        return 0;
    }

    public int previousIndex() {
        return 0;
    }

    public void remove() {
    }

    public void set(Object element) {
    }

    public void add(Object element) {
    }
}
