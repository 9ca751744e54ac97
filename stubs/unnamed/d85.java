// Stand-in for ExoPlayer's track group, under its renamed name.
package unnamed;

public final class d85 {
    // The track type.
    public final int c;

    public d85(int type) {
        this.c = type;
    }
}
