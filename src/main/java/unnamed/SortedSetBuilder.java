package unnamed;

import java.util.Arrays;

/**
 * Collects elements through SetBuilderBase and builds a SortedSetResult ordered by
 * NaturalComparator. build sorts the backing array in place, keeps one element from each run that
 * compares equal, shrinks storage when most of it is unused, and marks the builder as built with
 * size set to the distinct count.
 */
public final class SortedSetBuilder extends SetBuilderBase
{
    public final NaturalComparator comparator;
    
    public SortedSetBuilder() {
        super(4);
        this.comparator = NaturalComparator.INSTANCE;
    }
    
    @Override
    public final SetBuilder add(final Object o) {
        super.addElement(o);
        return this;
    }
    
    @Override
    public final SetBuilderBase addElement(final Object o) {
        super.addElement(o);
        return this;
    }
    
    @Override
    public final SetBuilderBase addAllFromIterable(final Iterable iterable) {
        throw null;
    }
    
    @Override
    public final SortedView asSortedView() {
        throw null;
    }
    
    public final SortedSetResult build() {
        final Object[] elements = this.elements;
        final int size = this.size;
        final NaturalComparator comparator = this.comparator;
        SortedSetResult sortedSetResult;
        // An empty builder yields the shared empty sorted result, and the array is left untouched.
        if (size == 0) {
            sortedSetResult = ImmutableSortedSets.emptySorted(comparator);
        }
        else {
            // Null elements are rejected before sorting, so the comparator never sees null.
            Preconditions.checkNonNullElements(elements, size);
            Arrays.sort(elements, 0, size, comparator);
            // Compact the sorted array in place, dropping elements equal to their predecessor.
            int i = 1;
            // For example, sorted [1,1,2,3,3] ends with i=3 and the array [1,2,3,null,null]; the
            // fill on the next line clears the leftover slots.
            for (int j = 1; j < size; ++j) {
                final Object o = elements[j];
                if (comparator.compare(o, elements[i - 1]) != 0) {
                    elements[i] = o;
                    ++i;
                }
            }
            Arrays.fill(elements, i, size, null);
            Object[] copy = elements;
            // A copy is made only when under half the array is used. With length 8, three distinct
            // elements are copied into a length-3 array, while five keep the builder's own array.
            if (i < elements.length / 2) {
                copy = Arrays.copyOf(elements, i);
            }
            sortedSetResult = new SortedSetResult(ListFactory.create(copy, i), comparator);
        }
        // After build, size reports the distinct count rather than the number of add calls.
        this.size = sortedSetResult.elementList.size();
        this.built = true;
        return sortedSetResult;
    }
}
