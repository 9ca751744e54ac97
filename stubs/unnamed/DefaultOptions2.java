// Stand-in for a piece of a bundled library.
package unnamed;

public class DefaultOptions2 {
    public int intValue;

    public DefaultOptions2(int intValue) {
        this.intValue = intValue;
    }
}
