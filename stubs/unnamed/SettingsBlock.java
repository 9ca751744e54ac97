// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SettingsBlock extends AbstractSafeParcelable {
    public void writeToParcel(android.os.Parcel parcel, int flags) {
    }
    public static SettingsBlock getDefaultInstance() {
        return null;
    }
}
