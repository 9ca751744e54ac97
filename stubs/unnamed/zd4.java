// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.Parcel;

public interface zd4 {
    int describeContents();
    void writeToParcel(Parcel dest, int flags);
}
