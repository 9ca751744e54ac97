/*
 * Process-wide map from string keys to weak references of cached values, with all access to the
 * map guarded by one lock object. releaseReference removes a key's entry when the referent has
 * been collected or is the value being released, and leaves in place an entry that points at a
 * different live value.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class WeakValueCache {
    public static final WeakValueCache INSTANCE = new WeakValueCache();
    public final HashMap referenceMap = new HashMap();
    public final Object lock = new Object();

    public final void releaseReference(CachedValue value) {
        CachedValue current;
        synchronized (this.lock) {
            // The key's toString() is used as the map key, so distinct key objects with equal
            // strings share one entry.
            String key = value.getKey().toString();
            Reference reference2 = (WeakReference) this.referenceMap.get(key);
            if (reference2 == null) {
                current = null;
            } else {
                current = (CachedValue) reference2.get();
            }
            // Only drop the entry if it is stale or still points at this value
            if (current == null || current == value) {
                this.referenceMap.remove(key);
            }
        }
    }
}
