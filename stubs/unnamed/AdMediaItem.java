// Stand-in for a piece of ExoPlayer: a media item of an ad.
package unnamed;

public class AdMediaItem {
    /** Where the item is played from. */
    public static final class Properties {
        public android.net.Uri uri;
    }

    public Properties properties;
}
