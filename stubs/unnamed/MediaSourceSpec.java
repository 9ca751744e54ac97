// Stand-in for ExoPlayer's media item source settings, under a renamed name.
package unnamed;

import android.net.Uri;

import java.util.List;

public final class MediaSourceSpec {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final Object subtitleConfigurations;
    public final long imageDurationMs;

    public MediaSourceSpec(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey,
            Object subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
