// Stand-in for a piece of a bundled library's internals.
package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccessorBase {
    public Unsafe unsafe;
    public MemoryAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
    public abstract boolean getBoolean(Object o, long n);
    public abstract double getDouble(Object o, long n);
    public abstract float getFloat(Object o, long n);
    public abstract void putBoolean(Object o, long n, boolean b);
    public abstract void putByte(Object o, long n, byte b);
    public abstract void putDouble(Object o, long n, double n2);
    public abstract void putFloat(Object o, long n, float n2);
    public abstract boolean supportsUnalignedAccess();
}
