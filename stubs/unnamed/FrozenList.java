// Stand-in for Guava's ImmutableList, under its renamed name.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FrozenList extends ImmutableList {
    public static final FrozenList EMPTY = new ImmutableObjectArray(new Object[0], 0);

    /** The elements in order; a null element throws. */
    public static FrozenList copyOf(Collection<?> elements) {
        Object[] array = elements.toArray();
        for (Object element : array) {
            if (element == null) throw new NullPointerException("null element");
        }
        return new ImmutableObjectArray(array, array.length);
    }

    public abstract Object[] internalArray();

    /** Copies the elements to the array from the offset and returns the next free index. */
    public abstract int copyInto(Object[] array, int offset);

    public abstract int getOffset();

    public abstract int getEnd();

    public abstract boolean isPartial();
}
