// Stand-in for ExoPlayer's media item clipping builder, under another renamed name.
package unnamed;

public final class ClipSettingsBuilder {
    public final long startPositionMs;

    public ClipSettingsBuilder(long startPositionMs) {
        this.startPositionMs = startPositionMs;
    }
}
