// Stand-in for a piece of Tink.
package unnamed;

public class KeyParseAction extends SecondaryElement {
    public int intValue;
    public KeyParseAction(int intValue) {
        this.intValue = intValue;
    }
}
