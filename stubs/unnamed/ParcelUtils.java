// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Parcelable;

import android.os.Bundle;
import android.os.Parcel;

public class ParcelUtils {
    public static void checkFullyRead(Parcel parcel) {
    }
    public static Object createParcelable(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
    public static ClassLoader CLASS_LOADER;
    public static void writeParcelable(Parcel parcel, Object object1) {
    }
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
    /**
     * Checks nothing here, whereas Android's Parcel.enforceNoDataAvail throws when unread data
     * remains.
     */
    public static void enforceNoDataAvail(Parcel parcel) {
    }
    public static void enforceDataEnd(Parcel parcel) {
    }
    public static void writeBinder(Parcel parcel, Object object1) {
    }
    public static ClassLoader classLoader;
    public static void writeStrongInterface(Parcel parcel, Object object1) {
    }
    public static void writeInterface(Parcel parcel, Object object1) {
    }
}
