/*
 * Array-backed list of objects with an explicit size; the backing array may be larger than size,
 * and slots past size are not part of the list. Each mutator checks mutability first and bumps
 * modCount. add grows the array through MapFactory.growCapacity when it is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess {

    public static final Object[] EMPTY_LIST = new Object[0];

    /**
     * Shared empty instance, built with mutable set to false.
     */
    public static final ObjectArrayList EMPTY = new ObjectArrayList(EMPTY_LIST, 0, false);

    public Object[] elements;

    public int size;

    public ObjectArrayList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        this.ensureMutable();
        // The index may equal size, which appends; any index outside 0..size is reported through
        // Logger6.
        if (index >= 0) {
            int newSize = this.size;
            if (index <= newSize) {
                ++newSize;
                Object[] current = this.elements;
                int capacity = current.length;
                // On growth, the elements before and after index are copied into the new array,
                // leaving a gap at index. Otherwise the tail shifts right by one in place.
                // Example: size 3 and index 1 move the elements at 1 and 2 up to 2 and 3.
                if (newSize > capacity) {
                    newSize = MapFactory.growCapacity(capacity, 3, 2, 1, 10);
                    Object[] grown = new Object[newSize];
                    System.arraycopy(this.elements, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                    this.elements = grown;
                } else {
                    System.arraycopy(current, index, current, index + 1, newSize - index - 1);
                }

                this.elements[index] = element;
                ++this.size;
                ++modCount;
                return;
            }
        }

        Logger6.throwIndexOutOfBounds(this.outOfBoundsMsg(index));
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            Logger6.throwIndexOutOfBounds(this.outOfBoundsMsg(index));
        }
    }

    public final String outOfBoundsMsg(int index) {
        int size = this.size;
        // The builder is pre-sized to the digits of index and size plus 13, the combined length of
        // Index: and , Size:.
        return FormatHelpers.formatPair(index, size, "Index:", ", Size:", new StringBuilder(String.valueOf(index).length() + 13 + String.valueOf(size).length()));
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof List)) {
            return false;
        } else if (!(other instanceof RandomAccess)) {
            return super.equals(other);
        } else {
            List list = (List) other;
            int size = this.size;
            if (size != list.size()) {
                return false;
            } else if (other instanceof ObjectArrayList) {
                ObjectArrayList otherList = (ObjectArrayList) other;

                for (int i = 0; i < size; ++i) {
                    if (!this.elements[i].equals(otherList.elements[i])) {
                        return false;
                    }
                }

                return true;
            } else {
                for (int i = 0; i < size; ++i) {
                    if (!this.elements[i].equals(list.get(i))) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final Object get(int index) {
        this.ensureIndexInRange(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int hash = 1;

        for (int i = 0; i < size; ++i) {
            // Uses the 31-based polynomial of the List contract: two elements a and b give (31 +
            // hash(a)) * 31 + hash(b), so equal lists hash the same as other List implementations.
            hash = hash * 31 + this.elements[i].hashCode();
        }

        return hash;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.ensureIndexInRange(index);
        Object[] current = this.elements;
        Object removed = current[index];
        int lastIndex = this.size - 1;
        // Elements after index shift left by one; removing the last element needs no copy.
        if (index < lastIndex) {
            System.arraycopy(current, index + 1, current, index, lastIndex - index);
        }

        --this.size;
        ++modCount;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureMutable();
        this.ensureIndexInRange(index);
        Object[] current = this.elements;
        Object previous = current[index];
        current[index] = element;
        ++modCount;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int capacity) {
        // A capacity below size is rejected. Capacity 0 is only reachable with size 0, and it
        // reuses the shared empty array.
        if (capacity >= this.size) {
            Object[] copy;
            if (capacity == 0) {
                copy = EMPTY_LIST;
            } else {
                copy = Arrays.copyOf(this.elements, capacity);
            }

            return new ObjectArrayList(copy, this.size, true);
        } else {
            Logger4.throwIllegalArgument();
            return null;
        }
    }

    @Override
    public final boolean add(Object element) {
        this.ensureMutable();
        int size = this.size;
        Object[] current = this.elements;
        if (size == current.length) {
            int capacity = MapFactory.growCapacity(current.length, 3, 2, 1, 10);
            this.elements = Arrays.copyOf(this.elements, capacity);
        }

        // Re-read after a possible reallocation, so the write goes to the grown array rather than
        // the old one.
        current = this.elements;
        size = this.size++;
        current[size] = element;
        ++modCount;
        return true;
    }
}
