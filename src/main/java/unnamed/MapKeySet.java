/*
 * Presents a map's keys as a read-only set view: membership and size come from the map, while
 * ordering, iteration and array copying come from the paired list.
 */
package unnamed;

public final class MapKeySet extends FixedSet {
    public final transient FixedMap map;
    public final transient FixedList list;

    public MapKeySet(FixedMap map, FixedList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final FixedCollection asList() {
        return list;
    }

    @Override
    public final int copyIntoArray(Object[] array, int off) {
        return list.copyIntoArray(array, off);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return map.get(obj) != null;
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final FixedIterator listIterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is taken from the map, not the list, so both must hold the same keys.
        return map.size();
    }
}
