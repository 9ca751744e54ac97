// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableSortedSets {
    public static Object emptySorted(NaturalComparator naturalComparator) {
        return null;
    }
}
