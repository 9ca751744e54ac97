// Stand-in for media3's queued sample entry: the track and the sample's time.
package unnamed;

public class QueuedTrack {
    public final TrackInfo trackInfo;
    public final long timestampUs;

    public QueuedTrack(TrackInfo trackInfo, long timestampUs) {
        this.trackInfo = trackInfo;
        this.timestampUs = timestampUs;
    }
}
