// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class KeyBuilder {
    public int intValue;
    public KeyBuilder(int intValue) {
        this.intValue = intValue;
    }
    public Object items;
}
