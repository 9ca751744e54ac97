// Stands in for a bundled library's table of paired longs, under its renamed name.
package unnamed;

public final class LongPairs {
    public final int entrySize;
    public final long[] first;
    public final long[] second;

    public LongPairs(int entrySize, long[] first, long[] second) {
        this.entrySize = entrySize;
        this.first = first;
        this.second = second;
    }
}
