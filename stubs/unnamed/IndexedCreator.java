// Stand-in for a piece of Play services' parcel plumbing: the creator of its parcelables, one case each.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexedCreator implements Parcelable.Creator {
    public int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    public Object[] newArray(int size) {
        return new Object[size];
    }
}
