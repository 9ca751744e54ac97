// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class SortedSetResult {
    public NaturalComparator comparator;
    public List list;
    public List elementList;
    public SortedSetResult(List list, NaturalComparator comparator) {
        this.list = list;
        this.comparator = comparator;
    }
}
