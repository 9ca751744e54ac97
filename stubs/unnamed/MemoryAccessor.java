// Stand-in for a piece of Guava.
package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    /**
     * Null here; protobuf's accessor reads the field through Unsafe.
     */
    public Object getObject(Object object0, long longValue) {
        return null;
    }
    public Unsafe unsafe;
    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
    public abstract boolean getBoolean(Object obj, long j);
    public abstract void putBoolean(Object obj, long j, boolean z);
    public abstract float getFloat(Object obj, long j);
    public abstract void putFloat(Object obj, long j, float f);
    public abstract double getDouble(Object obj, long j);
    public abstract void putDouble(Object obj, long j, double d);
}
