/*
 * Presents a live view of a backing set holding only the elements that satisfy a predicate. Reads
 * such as contains, size, isEmpty and iteration walk the backing set and filter on the fly, so
 * nothing is cached and size costs a full pass. Writes go to the backing set: adds are checked
 * against the predicate first, while remove, clear, removeAll and retainAll touch only matching
 * elements and leave non-matching ones in place. Equality and hash code are delegated to set
 * helpers.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Set delegate;
    public final ItemPredicate predicate;

    public FilteredSet(Set set, ItemPredicate itemPredicate) {
        this.delegate = set;
        this.predicate = itemPredicate;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        // The predicate result is passed to checkArgument before the backing set is touched.
        Preconditions2.checkArgument(this.predicate.apply(obj));
        return this.delegate.add(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        // Every element is checked first, so the backing addAll runs only after the whole
        // collection has passed through checkArgument.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Preconditions2.checkArgument(this.predicate.apply(it.next()));
        }
        return this.delegate.addAll(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        // Removes only the matching elements from the backing set. The list path applies only when
        // the backing object is both a List and RandomAccess.
        Iterable iterable = this.delegate;
        boolean randomAccess = iterable instanceof RandomAccess;
        ItemPredicate itemPredicate = this.predicate;
        if (randomAccess && (iterable instanceof List)) {
            List list = (List) iterable;
            // getClass acts as a null check, throwing NullPointerException for a null predicate.
            itemPredicate.getClass();
            // Compact the kept elements to the front, then drop the tail.
            int i = 0;
            for (int j = 0; j < list.size(); j++) {
                Object obj = list.get(j);
                if (!itemPredicate.apply(obj)) {
                    // Writes are skipped until an element has been dropped. Example: for [a, B, c,
                    // D] with uppercase matching, c moves to index 1 and everything from index 2
                    // is cleared, leaving [a, c].
                    if (j > i) {
                        try {
                            list.set(i, obj);
                        } catch (UnsupportedOperationException | IllegalArgumentException unused) {
                            // If the list rejects set, the work passes to removeRemainingMatching
                            // with the write and read positions, and this method returns without
                            // its own tail clear.
                            CloseUtil.removeRemainingMatching(list, itemPredicate, i, j);
                            return;
                        }
                    }
                    i++;
                }
            }
            list.subList(i, list.size()).clear();
            return;
        }
        // Other collections are cleared through the iterator, so the backing iterator must support
        // remove.
        Iterator it = iterable.iterator();
        itemPredicate.getClass();
        while (it.hasNext()) {
            if (itemPredicate.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        Collection collection = this.delegate;
        collection.getClass();
        // A ClassCastException or NullPointerException from the backing set is treated as not
        // found.
        boolean found = false;
        try {
            found = collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // The predicate is applied only to elements the backing set holds, so a matching but
        // absent object gives false.
        if (found) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        return ImageLoader.setEquals(this, obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return ImageLoader.setHashCode(this);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        // Empty means no backing element satisfies the predicate, even when the backing set itself
        // has elements.
        return !CloseUtil.anyMatch(this.delegate, this.predicate);
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // The getClass calls below act as null checks before the iterator is wrapped.
        Iterator it = this.delegate.iterator();
        it.getClass();
        ItemPredicate itemPredicate = this.predicate;
        itemPredicate.getClass();
        return new FilteredIterator(it, itemPredicate);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        // Checking contains first means a non-matching element stays in the backing set and false
        // is returned.
        return contains(obj) && this.delegate.remove(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Iterator it = this.delegate.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            Object next = it.next();
            // The predicate is tested before collection.contains, so a non-matching element is
            // kept even when the collection lists it.
            if (this.predicate.apply(next) && collection.contains(next)) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Iterator it = this.delegate.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Matching elements missing from the collection are removed, while non-matching ones
            // are kept whatever the collection holds.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        // Counts by a full pass on every call; no size is stored.
        Iterator it = this.delegate.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.predicate.apply(it.next())) {
                i++;
            }
        }
        return i;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        // Copies by draining this view's own iterator; the cast relies on iterator returning a
        // FilteredIterator.
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            FilteredIterator filteredIterator = (FilteredIterator) it;
            if (!filteredIterator.hasNext()) {
                return arrayList.toArray();
            }
            arrayList.add(filteredIterator.next());
        }
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        // The given array is handled by ArrayList.toArray, which fills it or returns a larger
        // array as that method defines.
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            FilteredIterator filteredIterator = (FilteredIterator) it;
            if (!filteredIterator.hasNext()) {
                return arrayList.toArray(objArr);
            }
            arrayList.add(filteredIterator.next());
        }
    }
}
