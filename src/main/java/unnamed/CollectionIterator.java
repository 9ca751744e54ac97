/*
 * Iterates the views of a multimap, with six behaviours chosen by mode. Modes 0 and 3 walk the
 * entries of an AsMapView's submap, 1 and 4 walk keys for a key-set view, and 2 and 5 walk the
 * values of one WrappedValues collection. Every mode delegates hasNext and next to an underlying
 * iterator. remove keeps the owning multimap's totalSize equal to what is left after the removal.
 * Modes 0 to 2 update ValueMultimap and modes 3 to 5 update ValueMultimapVariant. The entry and
 * key modes require a next before each remove, tracked through lastCollection.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

public class CollectionIterator implements Iterator {
    public final Iterator delegate;
    public final int mode;
    /**
     * In modes 0 and 3 this holds the value collection of the last entry, and in modes 1 and 4 the
     * last map entry itself. In modes 2 and 5 it holds the collection that was wrapped at
     * construction, used to detect replacement. For the entry and key modes, null means remove is
     * not allowed.
     */
    public Object lastCollection;
    /**
     * The view this iterator belongs to: an AsMapView, a key-set AbstractSet, or a WrappedValues.
     */
    public final Object owner;

    public CollectionIterator(AsMapView asMapView) {
        this.mode = 0;
        this.owner = asMapView;
        this.delegate = asMapView.submap.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (mode) {
            case 0: {
                return this.delegate.hasNext();
            }
            case 1:
                return this.delegate.hasNext();
            case 2:
                // Before each value step the wrapper is given a chance to refresh. If its delegate
                // is no longer the collection captured at construction, iteration is reported as a
                // concurrent modification.
                checkCollectionModified();
                return this.delegate.hasNext();
            case 3:
                return this.delegate.hasNext();
            case 4:
                return this.delegate.hasNext();
            default:
                checkModified();
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (mode) {
            case 0: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                // The value collection is remembered so that remove can subtract its size and
                // clear it.
                this.lastCollection = (Collection) entry.getValue();
                return ((AsMapView) this.owner).wrapEntry(entry);
            }
            case 1: {
                Map.Entry entry2 = (Map.Entry) this.delegate.next();
                // Key modes keep the whole entry, because remove still needs its value after only
                // the key has been returned.
                this.lastCollection = entry2;
                return entry2.getKey();
            }
            case 2:
                checkCollectionModified();
                return this.delegate.next();
            case 3: {
                Map.Entry entry3 = (Map.Entry) this.delegate.next();
                this.lastCollection = (Collection) entry3.getValue();
                return ((AsMapView) this.owner).wrapEntryVariant(entry3);
            }
            case 4: {
                Map.Entry entry4 = (Map.Entry) this.delegate.next();
                this.lastCollection = entry4;
                return entry4.getKey();
            }
            default:
                checkModified();
                return this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        int i = mode;
        boolean z = false;
        Iterator iterator = this.delegate;
        Object obj = this.owner;
        switch (i) {
            case 0: {
                if (this.lastCollection != null) {
                    z = true;
                }
                // The flag is true only when next has run since the last remove, so a second
                // remove in a row fails here.
                StateChecks.checkState("no calls to next() since the last call to remove()", z);
                iterator.remove();
                ValueMultimap multimap = (ValueMultimap) ((AsMapView) obj).multimap;
                // The size must be read before the collection is cleared, or 0 would be
                // subtracted. For example, removing a key with 3 values lowers totalSize by 3 and
                // leaves that collection empty.
                int size = ((Collection) this.lastCollection).size();
                multimap.totalSize -= size;
                ((Collection) this.lastCollection).clear();
                // Resetting lastCollection to null blocks another remove until next runs again.
                this.lastCollection = null;
                return;
            }
            case 1: {
                if (this.lastCollection != null) {
                    z = true;
                }
                StateChecks.checkState("no calls to next() since the last call to remove()", z);
                // The value collection is taken from the entry before iterator.remove, so it is
                // still available for the size update and the clear.
                Collection collection = (Collection) ((Map.Entry) this.lastCollection).getValue();
                iterator.remove();
                ValueMultimap multimap1 = ((KeySetView) obj).multimap;
                int size = collection.size();
                multimap1.totalSize -= size;
                collection.clear();
                this.lastCollection = null;
                return;
            }
            case 2: {
                // Removing one value lowers totalSize by exactly one. The wrapper's removeIfEmpty
                // runs afterwards.
                iterator.remove();
                WrappedValues values = (WrappedValues) obj;
                ((ValueMultimap) values.multimap).totalSize--;
                values.removeIfEmpty();
                return;
            }
            case 3: {
                if (this.lastCollection != null) {
                    z = true;
                }
                StateChecksVariant.checkState("no calls to next() since the last call to remove()", z);
                iterator.remove();
                int size = ((Collection) this.lastCollection).size();
                ((ValueMultimapVariant) ((AsMapView) obj).multimap).totalSize -= size;
                ((Collection) this.lastCollection).clear();
                this.lastCollection = null;
                return;
            }
            case 4: {
                if (this.lastCollection != null) {
                    z = true;
                }
                StateChecksVariant.checkState("no calls to next() since the last call to remove()", z);
                Collection collection2 = (Collection) ((Map.Entry) this.lastCollection).getValue();
                iterator.remove();
                int size = collection2.size();
                ((KeySetViewVariant) obj).multimap.totalSize -= size;
                collection2.clear();
                this.lastCollection = null;
                return;
            }
            default: {
                iterator.remove();
                WrappedValues values2 = (WrappedValues) obj;
                ((ValueMultimapVariant) values2.multimap).totalSize--;
                values2.removeIfEmptyVariant();
                return;
            }
        }
    }

    /**
     * Used by key-set views, with the mode supplied by the caller. lastCollection starts null, so
     * remove before the first next fails the state check.
     */
    public CollectionIterator(AbstractSet abstractSet, Iterator it, int i) {
        this.mode = i;
        this.delegate = it;
        this.owner = abstractSet;
    }

    /**
     * When the wrapped collection is a List, a list iterator is used. The collection reference is
     * stored for the modification check.
     */
    public CollectionIterator(WrappedValues values) {
        this.mode = 2;
        this.owner = values;
        Collection collection = values.delegate;
        this.lastCollection = collection;
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * The byte argument only selects mode 5, the variant counterpart of mode 2.
     */
    public CollectionIterator(WrappedValues values, byte b) {
        this.mode = 5;
        this.owner = values;
        Collection collection = values.delegate;
        this.lastCollection = collection;
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * Takes a list iterator supplied by the caller, for example one starting at a given position,
     * and keeps mode 2.
     */
    public CollectionIterator(WrappedValues values, ListIterator listIterator) {
        this.mode = 2;
        this.owner = values;
        this.lastCollection = values.delegate;
        this.delegate = listIterator;
    }

    public CollectionIterator(WrappedValues values, ListIterator listIterator, byte b) {
        this.mode = 5;
        this.owner = values;
        this.lastCollection = values.delegate;
        this.delegate = listIterator;
    }

    public void checkCollectionModified() {
        WrappedValues values = (WrappedValues) this.owner;
        values.refreshIfEmpty();
        if (values.delegate != this.lastCollection) {
            ModificationChecks.onConcurrentModification();
        }
    }

    public void checkModified() {
        WrappedValues values = (WrappedValues) this.owner;
        values.refreshIfEmptyVariant();
        if (values.delegate != this.lastCollection) {
            ModificationChecks.onConcurrentModification();
        }
    }

    /**
     * Mode 3 constructor, the variant counterpart of the AsMapView constructor. It rejects a null
     * view explicitly.
     */
    public CollectionIterator(AsMapView asMapView, byte b) {
        this.mode = 3;
        Objects.requireNonNull(asMapView);
        this.owner = asMapView;
        this.delegate = asMapView.submap.entrySet().iterator();
    }
}
