// Stand-in for a piece of Tink.
package unnamed;

public class KeyParsingFn {
    public int intValue;
    public KeyParsingFn(int intValue) {
        this.intValue = intValue;
    }
}
