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

    public BaseTrackSelection(TrackGroup trackGroup, int[] intArray) {
        this.trackGroup = trackGroup;
        this.intArray = intArray;
    }

    public Object isTrackUsable(int intValue, long longValue) {
        return null;
    }
}
