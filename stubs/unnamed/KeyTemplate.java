// Stand-in for a piece of Tink.
package unnamed;

public class KeyTemplate {
    public int intValue;
    public Class type;
    public String string;
    public KeyTemplate(int intValue, Class type, String string) {
        this.intValue = intValue;
        this.type = type;
        this.string = string;
    }
}
