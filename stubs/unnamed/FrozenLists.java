// Stand-in for Guava's immutable list factories, under a renamed name.
package unnamed;

public class FrozenLists {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(EmptyArrays.OBJECTS, 0);

    /** The first size slots of contents as an immutable list, sharing the array. */
    public static ImmutableObjectArray fromArray(Object[] contents, int size) {
        return size == 0 ? ImmutableObjectArray.EMPTY : new ImmutableObjectArray(contents, size);
    }
}
