package unnamed;

import android.content.Context;

/** The general feed's prefetch cache: one source factory for the process, made on first use. */
public final class GeneralVideoCache {
    public static CachedSourceFactory sourceFactory;

    private GeneralVideoCache() {
    }

    public static synchronized void ensureInitialized(Context context) {
        if (sourceFactory == null) {
            sourceFactory = new CachedSourceFactory(context.getApplicationContext(), "general_video_cache");
        }
    }
}
