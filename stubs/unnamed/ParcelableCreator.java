// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class ParcelableCreator {
    public int intValue;
    public ParcelableCreator(int intValue) {
        this.intValue = intValue;
    }
}
