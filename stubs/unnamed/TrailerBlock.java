// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TrailerBlock implements Parcelable {
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
    }
}
