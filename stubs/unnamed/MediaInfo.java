// Stand-in for ExoPlayer's media metadata, under another renamed name.
package unnamed;

public final class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo();
}
