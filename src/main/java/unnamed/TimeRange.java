/*
 * Immutable holder of a labelled range with two long bounds; nothing checks that start comes
 * before end.
 */
package unnamed;

public final class TimeRange {
    public final String label;
    public final long start;
    public final long end;

    public TimeRange(long start, long end, String label) {
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
