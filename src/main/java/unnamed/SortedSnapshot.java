/*
 * Copies an immutable array's elements into a plain array, rejects null elements, and sorts them
 * with the shared ElementComparator. The sorted array is then wrapped as an immutable list.
 */
package unnamed;

import java.util.Arrays;

public final class SortedSnapshot {

    public static final ElementComparator COMPARATOR = new ElementComparator();

    static {
        // The reads below only force initialisation of the classes involved.
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        // Building a snapshot of the empty array here runs the whole constructor path once, at
        // class load.
        new SortedSnapshot(ImmutableObjectArray.EMPTY);
        String platformSummary = BuildInfo.SUMMARY;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public SortedSnapshot(ImmutableObjectArray extraTypes) {
        int length;
        Object[] tArray;

        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        tArray =
                (extraTypes == null
                        ? IteratorCollector.collect(extraTypes.listIterator(0))
                        : extraTypes).toArray();
        length = tArray.length;

        NetworkUtils.checkElementsNotNull(tArray, length);

        // Sorting comes after the null check, so the comparator is never handed a null element.
        Arrays.sort(tArray, COMPARATOR);
        ImmutableList.asImmutableList(
                tArray, length);
    }
}
