// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcel;

public abstract class SafeParcelBase {
    public abstract void writeToParcel(Parcel parcel, int i);
}
