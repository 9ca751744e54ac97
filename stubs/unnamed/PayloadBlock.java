// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class PayloadBlock extends AbstractSafeParcelable {
    public void writeToParcel(android.os.Parcel parcel, int flags) {
    }
}
