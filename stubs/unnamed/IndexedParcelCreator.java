// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class IndexedParcelCreator {
    public int intValue;
    public IndexedParcelCreator(int intValue) {
        this.intValue = intValue;
    }
}
