// Stand-in for media3 UI TrackSelectionView's TrackInfo.
package unnamed;

public class TrackTag {
    public final TrackGroupInfo group;
    public final int trackIndex;

    public TrackTag(TrackGroupInfo group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
