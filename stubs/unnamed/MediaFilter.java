// Stands in for ExoPlayer's default filter of a media selector, under its renamed name.
package unnamed;

public class MediaFilter {
    public final int kind;

    public MediaFilter(int kind) {
        this.kind = kind;
    }
}
