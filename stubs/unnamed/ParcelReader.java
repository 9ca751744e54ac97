// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcel;

public class ParcelReader {
    public static void enforceNoDataAvail(Parcel parcel) {
    }
    public static Object readTypedObject(Parcel parcel, Object object1) {
        return null;
    }
}
