// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimestampAdjuster {
    public long longValue;
    public TimestampAdjuster(long longValue) {
        this.longValue = longValue;
    }
}
