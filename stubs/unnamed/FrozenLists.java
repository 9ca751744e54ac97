// Stand-in for Guava's immutable list factories, under a renamed name.
package unnamed;

public class FrozenLists {
    /** The first size slots of contents as an immutable list, sharing the array. */
    public static ImmutableObjectArray fromArray(Object[] contents, int size) {
        return size == 0 ? ImmutableObjectArray.EMPTY : new ImmutableObjectArray(contents, size);
    }
}
