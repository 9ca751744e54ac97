// Stand-in for a piece of Tink.
package unnamed;

public class KeyManagerEntry {
    public Class type;
    public Class type1;
    public Object object2;
    public KeyManagerEntry(Class type, Class type1, Object object2) {
        this.type = type;
        this.type1 = type1;
        this.object2 = object2;
    }
}
