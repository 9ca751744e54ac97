/*
 * Keeps a side map from key to CacheEntry next to the parent store. Lookups read only this map,
 * and removals clear it after the parent's own removal has run.
 */
package unnamed;

import java.util.HashMap;

public final class EntryCache extends CacheStore2 {
    public final HashMap entries = new HashMap();

    @Override // unnamed.CacheStore2
    public final CacheEntry findEntry(Object key) {
        return (CacheEntry) this.entries.get(key);
    }

    @Override // unnamed.CacheStore2
    public final Object removeEntry(Object key) {
        Object removed = super.removeEntry(key);
        this.entries.remove(key);
        return removed;
    }
}
