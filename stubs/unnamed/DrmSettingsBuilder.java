// Stand-in for ExoPlayer's media item DRM settings builder, under a renamed name.
package unnamed;

public final class DrmSettingsBuilder {
}
