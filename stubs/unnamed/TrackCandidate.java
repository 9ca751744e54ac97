// Stand-in for media3's track selector track info (one track of a group weighed for selection), under a renamed name.
package unnamed;

public class TrackCandidate {
    public final int groupIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackFormat format;
    public int formatSupport;

    public TrackCandidate(int groupIndex, TrackGroup trackGroup, int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.formats[trackIndex];
    }

    /** A text track: its level is 1 when the renderer handles its format, else 0. */
    public TrackCandidate(int groupIndex, TrackGroupInfo trackGroup, int trackIndex, SelectorParameters parameters, int formatSupport, String label, String secondaryLabel) {
        this(groupIndex, trackGroup, trackIndex);
        this.formatSupport = formatSupport;
    }

    public int getSupportLevel() {
        // The low three bits of formatSupport are 4 when the format is handled.
        return (formatSupport & 7) == 4 ? 1 : 0;
    }

    /** Text tracks never adapt between each other. */
    public boolean isDuplicate(TrackCandidate other) {
        return false;
    }
}
