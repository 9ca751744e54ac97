// Stand-in for the bundled libraries' shared Parcelable creator, one int case a parcelable class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatorFactory implements Parcelable.Creator {
    public int intValue;

    public CreatorFactory(int intValue) {
        this.intValue = intValue;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (intValue) {
            case 2:
                return new CheckedSavedState(parcel);
            case 4:
                return new ItemListParcel(parcel);
            default:
                return new TrackList(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (intValue) {
            case 2:
                return new CheckedSavedState[size];
            case 4:
                return new ItemListParcel[size];
            default:
                return new TrackList[size];
        }
    }
}
