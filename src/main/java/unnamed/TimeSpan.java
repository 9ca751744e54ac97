package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable value holding a start time, an end time and flags, written as one object through
 * ParcelWriter.
 */
public final class TimeSpan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeSpan> CREATOR = new ParcelCreator(6);
    public final long endTime;
    public final int flags;
    public final long startTime;

    /**
     * The constructor takes flags first, while the parcel writes startTime as field 1, flags as
     * field 2 and endTime as field 3.
     */
    public TimeSpan(int flags, long startTime, long endTime) {
        this.startTime = startTime;
        this.flags = flags;
        this.endTime = endTime;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each field is preceded by a header with its field number and byte size: 8 for each long
        // and 4 for the int.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.finishObject(parcel, start);
    }
}
