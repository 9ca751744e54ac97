// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class LoadResult {
    public int intValue;
    public LoadResult(int intValue) {
        this.intValue = intValue;
    }
}
