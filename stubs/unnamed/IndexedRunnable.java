// Stand-in for a piece of ExoPlayer.
package unnamed;

public class IndexedRunnable {
    public PlaybackSource playbackSource;
    public int intValue;
    public IndexedRunnable(PlaybackSource playbackSource, int intValue) {
        this.playbackSource = playbackSource;
        this.intValue = intValue;
    }
}
