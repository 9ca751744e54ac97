// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcel;

public interface RemoteService {
    default Parcel obtainParcel() {
        return null;
    }
}
