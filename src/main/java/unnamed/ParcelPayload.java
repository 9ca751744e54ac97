/*
 * Parcelable with no fields of its own: writeToParcel only opens and closes a header with a fixed
 * tag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreator(13);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.endHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
