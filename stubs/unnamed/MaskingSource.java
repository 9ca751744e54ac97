// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MaskingSource {
    public PlayableSource playableSource;
    public boolean booleanValue;
    public MaskingSource(PlayableSource playableSource, boolean booleanValue) {
        this.playableSource = playableSource;
        this.booleanValue = booleanValue;
    }
    /**
     * Null here; ExoPlayer starts a placeholder timeline.
     */
    public SourceTimeline timeline;
}
