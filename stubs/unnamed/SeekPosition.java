// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SeekPosition {
    public long longValue;
    public long longValue1;
    public SeekPosition(long longValue, long longValue1) {
        this.longValue = longValue;
        this.longValue1 = longValue1;
    }
}
