// Stand-in for Guava's multimap map view over a backing map, under a renamed name.
package unnamed;

import java.util.AbstractMap;
import java.util.Set;
import java.util.SortedMap;

public abstract class WrappedMap extends AbstractMap {
    public SortedMap delegate;
    public WrappedCollection wrappedCollection;
    public WrappedMap(WrappedCollection wrappedCollection, SortedMap sortedMap) {
        this.wrappedCollection = wrappedCollection;
        this.delegate = sortedMap;
    }
    public Set entrySet() {
        return delegate.entrySet();
    }
}
