/*
 * Immutable parcelable holding one boolean, with value equality and a writer that stores the
 * boolean in a Parcel as field 1 between a header that writeToParcel opens and then closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BoolParcelable extends SafeParcelBase {
    /**
     * Reading back is left to the shared IndexedCreator built with 21, so it and writeToParcel
     * must agree on the field layout.
     */
    public static final Parcelable.Creator<BoolParcelable> CREATOR = new IndexedCreator(21);
    public final boolean enabled;

    public BoolParcelable(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BoolParcelable)) {
            return false;
        }
        return this.enabled == ((BoolParcelable) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        // finishHeader needs the position that beginHeader returned, so these two calls must
        // bracket every field write.
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
