// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class KeyType {
    public static Object fromString(String string) {
        return null;
    }
    public Object value;
}
