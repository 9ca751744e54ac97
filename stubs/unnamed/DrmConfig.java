// Stand-in for ExoPlayer's live playback settings builder, under a renamed name.
package unnamed;

public final class DrmConfig {
}
