// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.SortedMap;

public abstract class WrappedMap {
    public SortedMap sortedMap;
    public WrappedCollection wrappedCollection;
    public WrappedMap(WrappedCollection wrappedCollection, SortedMap sortedMap) {
        this.wrappedCollection = wrappedCollection;
        this.sortedMap = sortedMap;
    }
}
