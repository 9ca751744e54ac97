// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlayerInternals {
    public android.os.Handler handler;
    public static int resolveSubsequentPeriod(TimelineWindow timelineWindow, Object object1, int intValue, boolean booleanValue, Object object4, MediaTimeline mediaTimeline, MediaListTimeline mediaListTimeline) {
        // Always gives 0 here, while ExoPlayer works the period out from the timelines.
        return 0;
    }
}
