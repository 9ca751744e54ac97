// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaListTimeline {
    public boolean isEmpty() {
        return false;
    }
    public boolean getIndexOfPeriod(Object object0) {
        return false;
    }
    public void getWindow(int intValue, TimelineWindow timelineWindow, long longValue) {
    }
}
