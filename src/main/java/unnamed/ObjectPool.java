/*
 * Holds up to a fixed number of reusable objects in an array used as a stack: release and put push
 * onto the top, and acquire pops the most recently added item.
 */
package unnamed;

public class ObjectPool<T> implements Pool<T> {
    public int size;

    public final Object[] items;

    public ObjectPool() {
        this(256);
    }

    public ObjectPool(int i) {
        // A non-positive size is logged, then throw null raises a NullPointerException.
        if (i <= 0) {
            Logger6.error("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[i];
    }

    /**
     * Unlike release, put does no duplicate check and silently drops the item when full.
     */
    public void put(Recyclable recyclable) {
        int i = this.size;
        Object[] objArr = this.items;
        if (i < objArr.length) {
            objArr[i] = recyclable;
            this.size = i + 1;
        }
    }

    @Override
    public boolean release(T t) {
        // A null argument throws NullPointerException here, before any scan.
        t.getClass();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.items[i2] == t) {
                Logger3.warning("Already in the pool!");
                return false;
            }
        }
        int i3 = this.size;
        Object[] objArr = this.items;
        if (i3 >= objArr.length) {
            return false;
        }
        objArr[i3] = t;
        this.size = i3 + 1;
        return true;
    }

    @Override
    public T acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        Object[] objArr = this.items;
        int i2 = i - 1;
        T t = (T) objArr[i2];
        t.getClass();
        // Clearing the slot stops the pool from still referencing an object it has handed out.
        objArr[i2] = null;
        this.size--;
        return t;
    }
}
