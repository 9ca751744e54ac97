// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcelable;

public class ItemParcel {
    public static Parcelable.Creator CREATOR;
}
