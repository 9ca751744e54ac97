// Stand-in for a piece of Play services' parcel plumbing: the base of its parcelables.
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
