// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlayerCore {
    /**
     * Fixed values here; a real ExoPlayer reports its current state.
     */
    public int getPlaybackState() {
        return 1;
    }
    public boolean getPlayWhenReady() {
        return false;
    }
    public int getPendingSeekCount() {
        return 0;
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
