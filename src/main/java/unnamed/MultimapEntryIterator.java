/*
 * Walks a map from keys to collections as one flat sequence of immutable entries, pairing each
 * element of a key's collection with that key. The outer iterator moves over the map entries, and
 * a new inner iterator opens only when the current one is exhausted.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class MultimapEntryIterator extends AbstractIterator {

    public final ReadOnlyListIterator outerIterator;
    public Object currentKey;
    public AbstractIterator innerIterator;

    public MultimapEntryIterator(FrozenMapView multimap) {
        super(5);
        Objects.requireNonNull(multimap);
        this.outerIterator = multimap.map.entrySet().asList().listIterator(0);
        this.currentKey = null;
        // Starting with an empty inner iterator makes the first next call move to the first map
        // entry.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry outerEntry = (Map.Entry) this.outerIterator.next();
            this.currentKey = outerEntry.getKey();
            this.innerIterator = ((ImmutableCollection) outerEntry.getValue()).unmodifiableIterator();
        }
        Object key = this.currentKey;
        // Every emitted entry needs a key, so a null key fails here.
        Objects.requireNonNull(key);
        return new AbstractMap.SimpleImmutableEntry<>(key, this.innerIterator.next());
    }
}
