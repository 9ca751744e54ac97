// Stands in for Play services' SafeParcelWriter, with Guava Futures and Material motion helpers.
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

import java.util.List;
import java.util.Objects;

public final class ParcelWriter {
    // A field header: the id in the low 16 bits, the size (or 0xFFFF and a size int) above.
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    // Starts a field whose size is filled in when it ends; returns the position after the header.
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value) {
        if (value == null) {
            return;
        }
        writeInt(parcel, id, value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeString(parcel, id, value, false);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeInt(values.size());
        for (Parcelable value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int itemStart = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                value.writeToParcel(parcel, 0);
                int end = parcel.dataPosition();
                parcel.setDataPosition(itemStart);
                parcel.writeInt(end - dataStart);
                parcel.setDataPosition(end);
            }
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeStrongBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Objects.equals(a, b);
    }

    @SuppressWarnings("unchecked")
    public static <T> T resolve(Object value) {
        return (T) value;
    }

    // The theme's duration for the attribute, or the default.
    public static int resolveDuration(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Unlike Material's MotionUtils, which loads the interpolator the theme names for the
     * attribute, this stub ignores the context and the attribute and always returns the default.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultValue) {
        return defaultValue;
    }

    /**
     * Each future helper from here on throws in this stub. Guava's Futures instead returns a
     * ListenableFuture, which is already done for an immediate value and otherwise completes when
     * the submitted task or transformation finishes.
     */
    public static <T> T completedFuture(Object value) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T immediate(Object value) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T submit(Object first, Object second) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T submit(Object first, Object second, Object third) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T submitAsync(Object callable, Object executor) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T transform(Object input, Object function, Object executor) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T transformAsync(Object input, Object function, Object executor) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T transformAsyncOn(Object input, Object function, Object executor) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }

    public static <T> T catching(Object input, Class<?> exceptionType, Object fallback, Object executor) {
        throw new UnsupportedOperationException("futures are not served by this stand-in");
    }
}
