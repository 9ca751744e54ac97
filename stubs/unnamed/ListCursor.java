// Stand-in for a piece of Guava: a read-only list iterator.
package unnamed;

public class ListCursor extends ReadOnlyListIterator {
    public ListCursor(Object[] elements, int cursor) {
        super(elements, cursor);
    }
}
