// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcel;

public class ParcelHelper {
    public static Object readTyped(Parcel parcel, Object object1) {
        return null;
    }
    public static void checkFullyRead(Parcel parcel) {
    }
    public static ClassLoader classLoader;
    public static void writeParcelable(Parcel parcel, PreloadRequest preloadRequest) {
    }
    public static void write(Parcel parcel, RemoteListener remoteListener) {
    }
    public static void writeValue(Parcel parcel, ResultPayload resultPayload) {
    }
}
