// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcel;

public interface RequestService {
    default void sendTransaction(Parcel parcel, int intValue) {
    }
}
