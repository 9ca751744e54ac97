package unnamed;

import android.net.Uri;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Warms a neighbouring video's stream address (resolveStreamUrl caches it). When none came, the
 * key is freed so a later scroll may try again.
 */
public final class StreamPrefetchCallback implements StreamCallback {
    public final GeneralVideoFeedActivity activity;
    public final String cacheKey;

    public StreamPrefetchCallback(GeneralVideoFeedActivity activity, String cacheKey) {
        this.activity = activity;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onReady(Uri uri) {
    }

    @Override
    public final void onUnavailable() {
        activity.prefetchingKeys.remove(cacheKey);
    }
}
