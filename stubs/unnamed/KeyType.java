// Stand-in for a piece of Play services' parcel and binder plumbing: a key type, named by its value.
package unnamed;

public class KeyType {
    public final String value;

    public KeyType(String value) {
        this.value = value;
    }

    // An empty name is no key type.
    public static KeyType fromString(String string) throws KeyTypeException {
        if (string.isEmpty()) {
            throw new KeyTypeException();
        }
        return new KeyType(string);
    }
}
