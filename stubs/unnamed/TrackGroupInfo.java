// Stand-in for media3's Tracks.Group (a track group with its adaptive support), under a renamed name.
package unnamed;

public class TrackGroupInfo extends TrackGroup {
    public final d85 trackGroup;
    public final int length;
    public final boolean adaptiveSupported;

    public TrackGroupInfo(d85 trackGroup, boolean adaptiveSupported, TrackFormat... formats) {
        super(formats);
        this.trackGroup = trackGroup;
        this.length = formats.length;
        this.adaptiveSupported = adaptiveSupported;
    }
}
