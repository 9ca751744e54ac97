// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.SortedMap;

public abstract class WrappedMap extends AbstractMap {
    public SortedMap sortedMap;
    public WrappedCollection wrappedCollection;
    public WrappedMap(WrappedCollection wrappedCollection, SortedMap sortedMap) {
        this.wrappedCollection = wrappedCollection;
        this.sortedMap = sortedMap;
    }
    public Set entrySet() {
        return null;
    }
}
