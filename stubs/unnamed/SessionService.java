// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.IBinder;

import android.os.Parcel;

public interface SessionService {
    String DESCRIPTOR = null;
    default Parcel obtainParcel() {
        return null;
    }
    default void transactOneway(Parcel parcel, int intValue) {
    }
    default IBinder asBinder() {
        return null;
    }
}
