// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ParcelCreator {
    public int intValue;
    public ParcelCreator(int intValue) {
        this.intValue = intValue;
    }
}
