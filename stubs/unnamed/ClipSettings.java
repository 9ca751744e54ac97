// Stand-in for ExoPlayer's media item clipping, under another renamed name.
package unnamed;

public final class ClipSettings {
    public final long startPositionMs;

    public ClipSettings(ClipSettingsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
    }
}
