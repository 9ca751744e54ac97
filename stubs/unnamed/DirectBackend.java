// Stand-in for a piece of a bundled library.
package unnamed;

public class DirectBackend extends Backend {
    public int intValue;

    public DirectBackend(int intValue) {
        this.intValue = intValue;
    }
}
