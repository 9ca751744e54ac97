// Stand-in for a piece of a bundled library.
package unnamed;

public class CachedBackend extends Backend {
    public int intValue;

    public CachedBackend(int intValue) {
        this.intValue = intValue;
    }
}
