// Stand-in for a piece of Tink.
package unnamed;

public class KeyTypeEntry {
    public int intValue;
    public Class type;
    public String string;
    public KeyTypeEntry(int intValue, Class type, String string) {
        this.intValue = intValue;
        this.type = type;
        this.string = string;
    }
    public KeyTypeEntry(String string, int intValue) {
        this.string = string;
        this.intValue = intValue;
    }
}
