/*
 * Parcelable account record holding an id, a name, a status and a details object, written field by
 * field into a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAccountInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableAccountInfo> CREATOR = new ParcelCreator2(5);
    public final String id;
    public final String name;
    public final AccountState status;
    public final Details details;

    public ParcelableAccountInfo(String id, String name, AccountState status, Details details) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.details = details;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The handle returned by beginObjectHeader goes back into finishObjectHeader once all four
        // fields, numbered 1 to 4, are written; both nested parcelables receive the same flags.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeParcelable(parcel, 3, this.status, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.details, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
