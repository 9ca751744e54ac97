// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.SortedMap;
import java.util.TreeSet;

public class WrappedSortedSet extends TreeSet {
    public SortedMap sortedMap;
    public WrappedCollection owner;
    public WrappedSortedSet(WrappedCollection owner, SortedMap sortedMap) {
        this.owner = owner;
        this.sortedMap = sortedMap;
    }
}
