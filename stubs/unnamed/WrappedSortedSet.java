// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.SortedMap;
import java.util.SortedSet;

public class WrappedSortedSet extends SortedSet {
    public SortedMap sortedMap;
    public WrappedCollection owner;
    public WrappedSortedSet(WrappedCollection owner, SortedMap sortedMap) {
        this.owner = owner;
        this.sortedMap = sortedMap;
    }
}
