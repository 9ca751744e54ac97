// Stand-in for ExoPlayer's live playback settings, under a renamed name.
package unnamed;

public final class DrmFactory {
    public final DrmConfig config;

    public DrmFactory(DrmConfig config) {
        this.config = config;
    }
}
