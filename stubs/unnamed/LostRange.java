// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class LostRange {
    public int intValue;
    public int intValue1;
    public LostRange(int intValue, int intValue1) {
        this.intValue = intValue;
        this.intValue1 = intValue1;
    }
}
