// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class KeyBase {
    public boolean booleanValue;
    public KeyBase(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }
}
