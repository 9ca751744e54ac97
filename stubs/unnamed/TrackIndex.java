// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackIndex {
    public long[] offsets;
    public long[] timesUs;
    public Object sampleCount;
    public int earlierSyncIndex(long timeUs) {
        return 0;
    }
    public int laterSyncIndex(long timeUs) {
        return 0;
    }
}
