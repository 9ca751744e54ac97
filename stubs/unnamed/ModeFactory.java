// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ModeFactory {
    public int intValue;
    public ModeFactory(int intValue) {
        this.intValue = intValue;
    }
}
