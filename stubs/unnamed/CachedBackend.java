// Stand-in for a piece of a bundled library.
package unnamed;

public class CachedBackend {
    public int iValue;

    public CachedBackend(int iValue) {
        this.iValue = iValue;
    }
}
