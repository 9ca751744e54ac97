// Stand-in for an entry of ExoPlayer's track selection menu, under its renamed name.
package unnamed;

public final class jq3 {
    /** The group the track belongs to. */
    public static final class Group {
        public final d85 b;

        public Group(d85 trackGroup) {
            this.b = trackGroup;
        }
    }

    public final Group a;
    // The track's index in its group.
    public final int b;
    // The track's label.
    public final String c;

    public jq3(Group group, int trackIndex, String label) {
        this.a = group;
        this.b = trackIndex;
        this.c = label;
    }
}
