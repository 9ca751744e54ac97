// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class IndexedFunction {
    public Object value;
    public int intValue;
    public IndexedFunction(Object value, int intValue) {
        this.value = value;
        this.intValue = intValue;
    }
}
