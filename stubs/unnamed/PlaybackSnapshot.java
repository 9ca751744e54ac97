// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlaybackSnapshot {
    public MediaTimeline timeline;
    public int playbackState;
    public MediaPeriodKey periodId;
}
