// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlayerCore {
    public boolean getPlaybackState() {
        return false;
    }
    public Object getPlayWhenReady() {
        return null;
    }
    public Object getPendingSeekCount() {
        return null;
    }
    public TimelineState getCurrentTimeline() {
        return null;
    }
    public Object getCurrentPeriodIndex() {
        return null;
    }
    public int getCurrentWindowIndex() {
        return 0;
    }
    public int getCurrentSubIndex() {
        return 0;
    }
    public long getCurrentPosition() {
        return 0;
    }
}
