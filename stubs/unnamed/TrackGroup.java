// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackGroup {
    public final TrackFormat[] formats;

    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
    }
}
