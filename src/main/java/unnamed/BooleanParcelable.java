/*
 * Wraps one boolean so it can travel through an Android Parcel, and compares and hashes instances
 * by that boolean alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableCreator(0);
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value ? true : false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        } else {
            BooleanParcelable other = (BooleanParcelable) obj;
            return this.value == other.value;
        }
    }

    @Override
    public final int hashCode() {
        Object[] arr = new Object[1];
        arr[0] = value;
        return Arrays.hashCode(arr);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field 1 is written as a 4-byte int, 1 for true and 0 for false. finishHeader takes the
        // start position that beginHeader returned, so the two calls must surround the field
        // write.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(value ? 1 : 0);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
