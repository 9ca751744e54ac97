// Stand-in for a media3 track's id and its two labels, under a renamed name.
package unnamed;

public class TrackInfo {
    public final int id;
    public final Object primary;
    public final Object secondary;

    public TrackInfo(int id, Object primary, Object secondary) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
    }
}
