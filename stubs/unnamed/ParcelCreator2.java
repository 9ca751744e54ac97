// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ParcelCreator2 {
    public int intValue;
    public ParcelCreator2(int intValue) {
        this.intValue = intValue;
    }
}
