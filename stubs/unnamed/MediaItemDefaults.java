// Stand-in for ExoPlayer's media metadata, under a renamed name.
package unnamed;

public final class MediaItemDefaults {
    public static final MediaItemDefaults EMPTY = new MediaItemDefaults();
}
