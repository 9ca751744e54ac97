// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.UUID;

public class TrackItem implements Parcelable {
    public static Parcelable.Creator<TrackItem> CREATOR;
    public UUID b;
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
    }
}
