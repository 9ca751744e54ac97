/*
 * Reads and writes booleans, floats and doubles at raw offsets through sun.misc.Unsafe. Booleans
 * go through UnsafeAccess helpers chosen by UnsafeAccess.BIG_ENDIAN, and floats and doubles move
 * as their int or long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(Object obj, long j) {
        if (UnsafeAccess.BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(obj, j);
        }
        return UnsafeAccess.getBooleanLittleEndian(obj, j);
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putBooleanBigEndian(obj, j, z);
        } else {
            UnsafeAccess.putBooleanLittleEndian(obj, j, z);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(Object obj, long j) {
        // Example: the int bits 0x3F800000 read back as 1.0f. The offset must be valid for obj,
        // since Unsafe makes no bounds or type checks.
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object obj, long j, float f) {
        // Float.floatToIntBits folds every NaN into one canonical pattern, so NaN payload bits are
        // not kept on write.
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override // unnamed.MemoryAccessor
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }
}
