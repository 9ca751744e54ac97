/*
 * Reads and writes fields at raw offsets through sun.misc.Unsafe. Doubles and floats travel as
 * their long and int bit patterns, converted by the standard Double and Float bit methods.
 * Booleans go to UnsafeHelper, picking the big- or little-endian routine from its bigEndian flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putBoolean(Object object, long offset, boolean value) {
        if (UnsafeHelper.bigEndian) {
            UnsafeHelper.putBooleanBigEndian(object, offset, value);
        } else {
            UnsafeHelper.putBooleanLittleEndian(object, offset, value);
        }
    }

    @Override
    public final double getDouble(Object object, long offset) {
        return Double.longBitsToDouble(this.unsafe.getLong(object, offset));
    }

    @Override
    public final float getFloat(Object object, long offset) {
        return Float.intBitsToFloat(this.unsafe.getInt(object, offset));
    }

    @Override
    public final void putDouble(Object object, long offset, double value) {
        this.unsafe.putLong(object, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object object, long offset, float value) {
        this.unsafe.putInt(object, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(Object object, long offset) {
        if (UnsafeHelper.bigEndian) {
            return UnsafeHelper.getBooleanBigEndian(object, offset);
        }
        return UnsafeHelper.getBooleanLittleEndian(object, offset);
    }
}
