// Stand-in for ExoPlayer's media item, under a renamed name.
package unnamed;

import android.net.Uri;

public final class MediaEntry {
    /** Where the item's media is. */
    public static final class Location {
        public final Uri uri;
        public final long durationMs;

        public Location(Uri uri, long durationMs) {
            this.uri = uri;
            this.durationMs = durationMs;
        }
    }

    public final String mediaId;
    public final Object clipping;
    public final Object source;
    public final Object liveConfiguration;
    public final Object mediaMetadata;
    public final Object requestMetadata;
    public final Location location;
    public final Location localSource;

    public MediaEntry(String mediaId, Object clipping, Object source, Object liveConfiguration, Object mediaMetadata,
            Object requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.source = source;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
        this.location = source instanceof Location ? (Location) source : null;
        this.localSource = location;
    }

    /**
     * fromUri leaves clipping, live configuration and both metadata fields null, unlike
     * ExoPlayer's MediaItem.fromUri, which fills each with a default value.
     */
    public static MediaEntry fromUri(Uri uri) {
        return new MediaEntry("", null, new Location(uri, MediaPlayerWrapper.TIME_UNSET), null, null, null);
    }
}
