// Stand-in for ExoPlayer's MP4 track sample table: each sample's offset, time and flags (bit 1 marks a sync sample).
package unnamed;

public class TrackIndex {
    public long[] offsets;
    public long[] timesUs;
    public int[] flags;
    public int sampleCount;

    /** The last sync sample at or before the time, or -1. */
    public int earlierSyncIndex(long timeUs) {
        for (int i = sampleCount - 1; i >= 0; i--) {
            if (timesUs[i] <= timeUs && (flags[i] & 1) != 0) return i;
        }
        return -1;
    }

    /** The first sync sample at or after the time, or -1. */
    public int laterSyncIndex(long timeUs) {
        for (int i = 0; i < sampleCount; i++) {
            if (timesUs[i] >= timeUs && (flags[i] & 1) != 0) return i;
        }
        return -1;
    }
}
