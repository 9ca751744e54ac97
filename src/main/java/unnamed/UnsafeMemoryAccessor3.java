/*
 * Reads and writes booleans, bytes, floats and doubles at an offset within an object, on top of a
 * MemoryAccessorBase built from an Unsafe. In every method the mode-0 and default branches are
 * identical, so mode does not change any result. Booleans and bytes go to MemoryHelper's native or
 * safe routine depending on MemoryHelper.UNALIGNED. Floats and doubles are carried as their raw
 * int or long bits through the base class's int and long accessors.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor3 extends MemoryAccessorBase {
    public final int mode;

    public UnsafeMemoryAccessor3(final Unsafe unsafe, final int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final boolean getBoolean(final Object o, final long n) {
        switch (this.mode) {
            default: {
                // The global MemoryHelper.UNALIGNED flag, read on each call, picks the routine;
                // this object's supportsUnalignedAccess, which is always false, plays no part.
                if (MemoryHelper.UNALIGNED) {
                    return MemoryHelper.getBooleanNative(o, n);
                }
                return MemoryHelper.getBooleanSafe(o, n);
            }
            case 0: {
                if (MemoryHelper.UNALIGNED) {
                    return MemoryHelper.getBooleanNative(o, n);
                }
                return MemoryHelper.getBooleanSafe(o, n);
            }
        }
    }

    @Override
    public final double getDouble(final Object o, final long n) {
        switch (this.mode) {
            default: {
                // Reading the long and reinterpreting it keeps the exact bit pattern; for example,
                // bits 0x3FF0000000000000 give 1.0.
                return Double.longBitsToDouble(this.getLongValue(o, n));
            }
            case 0: {
                return Double.longBitsToDouble(this.getLongValue(o, n));
            }
        }
    }

    @Override
    public final float getFloat(final Object o, final long n) {
        switch (this.mode) {
            default: {
                // The same bit reinterpretation for 32 bits; for example, 0x3F800000 gives 1.0f.
                return Float.intBitsToFloat(this.getIntValue(o, n));
            }
            case 0: {
                return Float.intBitsToFloat(this.getIntValue(o, n));
            }
        }
    }

    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        switch (this.mode) {
            default: {
                if (MemoryHelper.UNALIGNED) {
                    // A boolean is stored as a single byte, 1 for true and 0 for false.
                    MemoryHelper.putByteNative(o, n, (byte)(b ? 1 : 0));
                    return;
                }
                MemoryHelper.putByteSafe(o, n, (byte)(b ? 1 : 0));
                return;
            }
            case 0: {
                if (MemoryHelper.UNALIGNED) {
                    MemoryHelper.putByteNative(o, n, (byte)(b ? 1 : 0));
                    return;
                }
                MemoryHelper.putByteSafe(o, n, (byte)(b ? 1 : 0));
                return;
            }
        }
    }

    @Override
    public final void putByte(final Object o, final long n, final byte b) {
        switch (this.mode) {
            default: {
                if (MemoryHelper.UNALIGNED) {
                    MemoryHelper.putByteNative(o, n, b);
                    return;
                }
                MemoryHelper.putByteSafe(o, n, b);
                return;
            }
            case 0: {
                if (MemoryHelper.UNALIGNED) {
                    MemoryHelper.putByteNative(o, n, b);
                    return;
                }
                MemoryHelper.putByteSafe(o, n, b);
                return;
            }
        }
    }

    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        switch (this.mode) {
            default: {
                // doubleToLongBits turns every NaN into the one canonical NaN pattern, so NaN
                // payload bits are not preserved.
                this.putLongValue(o, n, Double.doubleToLongBits(n2));
                return;
            }
            case 0: {
                this.putLongValue(o, n, Double.doubleToLongBits(n2));
                return;
            }
        }
    }

    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        switch (this.mode) {
            default: {
                // floatToIntBits likewise writes every NaN as the canonical float NaN.
                this.putIntValue(o, n, Float.floatToIntBits(n2));
                return;
            }
            case 0: {
                this.putIntValue(o, n, Float.floatToIntBits(n2));
                return;
            }
        }
    }

    @Override
    public final boolean supportsUnalignedAccess() {
        switch (this.mode) {
            default: {
                // The answer is false for any mode and regardless of MemoryHelper.UNALIGNED.
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
}
