/*
 * Walks an IndexedHashMap by slot index, yielding keys in mode 0 or values in mode 1 through the
 * subclass's keyAt and valueAt. Both modes share one cursor. nextIndex is the next slot to hand
 * out, or -1 when iteration is done. lastReturned is the slot just handed out, kept for remove.
 * expectedModCount detects changes made to the map outside this iterator. Each remove needs a next
 * before it, because remove clears lastReturned.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;

public abstract class HashMapIterator implements Iterator {
    /**
     * 0 for keys, set by the one-argument constructor; 1 for values, set by the constructor that
     * takes a marker byte.
     */
    public final int mode;
    public final AbstractMap map;
    public int expectedModCount;
    public int nextIndex;
    public int lastReturned;

    public HashMapIterator(IndexedHashMap indexedHashMap, byte marker) {
        this.mode = 1;
        Objects.requireNonNull(indexedHashMap);
        this.map = indexedHashMap;
        this.expectedModCount = indexedHashMap.modCount;
        // An empty map starts exhausted, so hasNext is false at once.
        this.nextIndex = indexedHashMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    public abstract Object keyAt(int index);

    public abstract Object valueAt(int index);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.nextIndex >= 0;
            default:
                return this.nextIndex >= 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object result;
        int mode = this.mode;
        AbstractMap abstractMap = this.map;
        int nextPosition = -1;
        result = null;
        switch (mode) {
            case 0:
                IndexedHashMap indexedHashMap = (IndexedHashMap) abstractMap;
                // Any change to the map not made through this iterator's remove makes the counts
                // differ and throws before anything is read.
                if (indexedHashMap.modCount == this.expectedModCount) {
                    if (hasNext()) {
                        result = keyAt(this.lastReturned = this.nextIndex);
                        int following = this.nextIndex + 1;
                        // The cursor advances only while it stays below the map's end. For a map
                        // with end 3, returning slot 2 sets nextIndex to -1.
                        if (following < indexedHashMap.end) {
                            nextPosition = following;
                        }
                        this.nextIndex = nextPosition;
                    } else {
                        Assertions2.throwNoSuchElement();
                    }
                } else {
                    Logger6.throwConcurrentModification();
                }
                return result;
            default:
                IndexedHashMap valueMap = (IndexedHashMap) abstractMap;
                if (valueMap.modCount == this.expectedModCount) {
                    if (hasNext()) {
                        result = valueAt(this.lastReturned = this.nextIndex);
                        int following = this.nextIndex + 1;
                        if (following < valueMap.end) {
                            nextPosition = following;
                        }
                        this.nextIndex = nextPosition;
                    } else {
                        Assertions2.throwNoSuchElement();
                    }
                } else {
                    Logger6.throwConcurrentModification();
                }
                return result;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        AbstractMap abstractMap = this.map;
        switch (this.mode) {
            case 0:
                IndexedHashMap indexedHashMap = (IndexedHashMap) abstractMap;
                if (indexedHashMap.modCount == this.expectedModCount) {
                    Preconditions2.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                    // Raised by 32 ahead of the map's own remove, so that if the removal raises
                    // modCount by 32, the counts stay equal and the next call does not treat it as
                    // a concurrent change.
                    this.expectedModCount += 32;
                    indexedHashMap.remove(indexedHashMap.keys()[this.lastReturned]);
                    // Steps the cursor back one slot so the next call reads the removed entry's
                    // slot again. After the last entry is removed, nextIndex goes from -1 to -2
                    // and hasNext stays false.
                    this.nextIndex--;
                    // Cleared so that a second remove without a next in between fails the state
                    // check.
                    this.lastReturned = -1;
                    return;
                }
                Logger6.throwConcurrentModification();
                return;
            default:
                IndexedHashMap valueMap = (IndexedHashMap) abstractMap;
                if (valueMap.modCount == this.expectedModCount) {
                    StateChecks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
                    this.expectedModCount += 32;
                    valueMap.remove(valueMap.elements()[this.lastReturned]);
                    this.nextIndex--;
                    this.lastReturned = -1;
                    return;
                }
                Logger6.throwConcurrentModification();
                return;
        }
    }

    public HashMapIterator(IndexedHashMap indexedHashMap) {
        this.mode = 0;
        this.map = indexedHashMap;
        this.expectedModCount = indexedHashMap.modCount;
        this.nextIndex = indexedHashMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }
}
