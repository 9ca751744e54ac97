// Stand-in for protobuf's unsafe memory accessor base, under a renamed name.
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

    public int getIntValue(Object o, long n) {
        return unsafe.getInt(o, n);
    }

    public void putIntValue(Object o, long n, int value) {
        unsafe.putInt(o, n, value);
    }

    public long getLongValue(Object o, long n) {
        return unsafe.getLong(o, n);
    }

    public void putLongValue(Object o, long n, long value) {
        unsafe.putLong(o, n, value);
    }
}
