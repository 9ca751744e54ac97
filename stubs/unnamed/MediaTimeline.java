// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.util.Pair;

public class MediaTimeline extends ScreenState {
    /**
     * Reports non-empty and index 0 always, unlike ExoPlayer's timelines.
     */
    public boolean isEmpty() {
        return false;
    }
    public Pair getPeriodPositionUs(TimelineWindow timelineWindow, Object object1, int intValue, long longValue) {
        return null;
    }
    public TimelineWindow getWindow(int object0, TimelineWindow timelineWindow, long longValue) {
        return timelineWindow;
    }
    public int getNextWindowIndex(int intValue, int intValue1, boolean booleanValue) {
        return 0;
    }
    public int getPreviousWindowIndex(int intValue, int intValue1, boolean booleanValue) {
        return 0;
    }
}
