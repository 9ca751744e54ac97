// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ParcelCreatorFactoryAlt {
    public int intValue;
    public ParcelCreatorFactoryAlt(int intValue) {
        this.intValue = intValue;
    }
}
