/*
 * A fixed-size read-only list over the first length slots of an array. It hands out that array
 * directly as its backing store, with offset 0 and end equal to length.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends FrozenList {
    /**
     * Shared zero-length instance over an empty array.
     */
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectArray(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final Object get(int i) {
        Assertions.checkElementIndex(i, this.length);
        Object t = this.elements[i];
        // A null slot inside the range fails on read instead of being returned.
        Objects.requireNonNull(t);
        return t;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        // Returns the next free index in the destination, for example copying 3 elements at index
        // 5 returns 8.
        return i + i2;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getEnd() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }
}
