// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class IndexedCreator {
    public int intValue;
    public IndexedCreator(int intValue) {
        this.intValue = intValue;
    }
}
