// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SessionCallback implements android.os.IInterface {
    public android.os.IBinder asBinder() {
        return null;
    }
}
