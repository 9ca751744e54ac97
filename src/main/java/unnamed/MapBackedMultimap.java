/*
 * Multimap that keeps each key's values in a collection from createCollection, stored in the
 * supplied map, with totalSize counting values across all keys. put adds to the key's existing
 * collection or creates one; clearAll empties every collection and the map and resets the count to
 * 0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapBackedMultimap extends BaseMultimap implements Serializable {
    public final transient Map map;
    public transient int totalSize;

    public MapBackedMultimap(Map map) {
        super(0);
        // The map must start empty so that totalSize, which begins at 0, matches its contents.
        Preconditions2.checkArgument(map.isEmpty());
        this.map = map;
    }

    public abstract Collection<Object> createCollection();

    @Override
    public Map createAsMap() {
        return new AsMapView(this, (Map<Object, Collection<Object>>) this.map);
    }

    @Override
    public Set createKeySet() {
        return new KeySetView(this, this.map);
    }

    public final void clearAll() {
        Map<Object, Collection<Object>> map = this.map;
        for (Collection<Object> collection : map.values()) {
            collection.clear();
        }
        map.clear();
        this.totalSize = 0;
    }

    public final boolean put(Object key, Object value) {
        Map<Object, Collection<Object>> map = this.map;
        Collection<Object> existing = map.get(key);
        if (existing != null) {
            // When add returns false, for example if the collection rejects the value, the count
            // is unchanged and put returns false.
            if (existing.add(value)) {
                ++this.totalSize;
                return true;
            }
            return false;
        }
        // A collection is created and stored only together with its first value, so put never puts
        // an empty collection into the map.
        Collection<Object> created = this.createCollection();
        if (created.add(value)) {
            ++this.totalSize;
            map.put(key, created);
            return true;
        }
        // A fresh collection must accept its first value; otherwise the assertion failure is
        // reported and nothing is stored.
        Logger3.failAssertion("New Collection violated the Collection spec");
        return false;
    }
}
