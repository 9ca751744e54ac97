// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class lx9 {
    public static android.os.Parcelable.Creator CREATOR;
}
