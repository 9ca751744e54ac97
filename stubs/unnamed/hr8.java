// Stand-in for a piece of Guava: an immutable list over an array.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class hr8 extends AbstractList {
    public final Object[] items;
    public final int length;

    public hr8(Object[] items, int length) {
        this.items = items;
        this.length = length;
    }

    public static hr8 r(List list) {
        return new hr8(list.toArray(), list.size());
    }

    public static ListFactory FACTORY;

    public static hr8 wrapArray(Object[] objectArray, int intValue) {
        return new hr8(objectArray, intValue);
    }

    public static hr8 n(Object element) {
        return new hr8(new Object[] {element}, 1);
    }

    public int size() {
        return length;
    }

    /**
     * Indexes are checked only against the array, not length, unlike Guava.
     */
    public Object get(int intValue) {
        return items[intValue];
    }
}
