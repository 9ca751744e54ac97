// Stand-in for a piece of Guava's immutable collections: the hashed immutable set.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class HashedSet extends nr8 {
    public static nr8 EMPTY;
    public final int hashCode;
    public final int mask;
    public final int size;
    public final Object[] elements;
    public final Object[] table;

    public HashedSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.hashCode = hashCode;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Scans the first size elements one by one and ignores table and mask, unlike Guava's
     * RegularImmutableSet, which probes its hash table from the element's smeared hash code.
     */
    @Override
    public boolean contains(Object o) {
        return Arrays.asList(elements).subList(0, size).contains(o);
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(elements, size);
    }

    @Override
    public Object[] toArray(Object[] a) {
        return Arrays.asList(elements).subList(0, size).toArray(a);
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection c) {
        return Arrays.asList(elements).subList(0, size).containsAll(c);
    }

    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
