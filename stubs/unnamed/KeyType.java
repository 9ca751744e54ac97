// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class KeyType {
    public static KeyType fromString(String string) throws KeyTypeException {
        return null;
    }
    public Object value;
}
