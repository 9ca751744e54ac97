// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableSortedSets {
    public static SortedSetResult emptySorted(NaturalComparator naturalComparator) {
        return null;
    }
}
