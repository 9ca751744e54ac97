// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.List;

public class BaseTrackSelection {
    public int getSelectedIndex() {
        return 0;
    }

    public int getSelectionReason() {
        return 0;
    }

    public Object getSelectionData() {
        return null;
    }

    public void updateSelection(long j, long j2, long j3, List list, LongCursor[] longCursorArr) {
    }

    public TrackGroup trackGroup;
    public int[] intArray;
    public final int length;
    // Until when (elapsed realtime, ms) each track is left out of selection.
    public final long[] excludeUntilTimes;

    public BaseTrackSelection(TrackGroup trackGroup, int[] intArray) {
        this.trackGroup = trackGroup;
        this.intArray = intArray;
        this.length = intArray.length;
        this.excludeUntilTimes = new long[intArray.length];
    }

    // Whether the track is still left out at the given time.
    public boolean isTrackUsable(int intValue, long longValue) {
        return excludeUntilTimes[intValue] > longValue;
    }
}
