// Stand-in for a piece of Guava: an immutable list.
package unnamed;

import java.util.AbstractList;

public abstract class FixedCollection extends AbstractList<Object> {
    @Override
    public ReadOnlyListIterator listIterator(int intValue) {
        return new ReadOnlyListIterator(toArray(), intValue);
    }

    /** Copies the elements to the array from the offset and returns the next free index. */
    public int copyIntoArray(Object[] array, int offset) {
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }
}
