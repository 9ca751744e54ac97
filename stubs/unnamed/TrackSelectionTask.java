// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackSelectionTask {
    public long startPositionUs;
    public StreamSource currentStream;
    public int index;
    public PlaybackSource playbackSource;
    public TrackSelectionTask(PlaybackSource playbackSource, int index, StreamSource currentStream, long startPositionUs) {
        this.playbackSource = playbackSource;
        this.index = index;
        this.currentStream = currentStream;
        this.startPositionUs = startPositionUs;
    }
}
