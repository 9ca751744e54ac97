/*
 * Walks a CacheStore2's entries from start along their next links. It stays usable when entries
 * are removed during the walk because it steps back whenever it is told that the current entry was
 * removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeIteratorBase implements Iterator {
    /**
     * True until the first next() call, and true again after the current entry is removed when it
     * had no predecessor. While it is true, the walk begins at head.start.
     */
    public boolean first;
    public final CacheStore2 head;
    public CacheEntry current;

    public LinkedNodeIterator(CacheStore2 cacheStore2) {
        this.head = cacheStore2;
        this.first = true;
    }

    @Override // unnamed.NodeIteratorBase
    public final void onNodeRemoved(CacheEntry cacheEntry) {
        // Example: in A, B, C with B current, removing B sets current to A, so the next call
        // returns A's next link and does not follow the removed entry.
        if (cacheEntry == this.current) {
            CacheEntry cacheEntry2 = this.current.previous;
            this.current = cacheEntry2;
            this.first = cacheEntry2 == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.first) {
            if (this.head.start == null) {
                return false;
            }
        } else {
            CacheEntry cacheEntry = this.current;
            if (cacheEntry == null || cacheEntry.next == null) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.head.start;
        } else {
            CacheEntry cacheEntry = this.current;
            this.current = cacheEntry != null ? cacheEntry.next : null;
        }
        return this.current;
    }
}
