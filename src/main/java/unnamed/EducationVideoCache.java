package unnamed;

import android.content.Context;

/** The education feed's prefetch cache: one source factory for the process, made on first use. */
public final class EducationVideoCache {
    public static CachedSourceFactory sourceFactory;

    private EducationVideoCache() {
    }

    public static synchronized void ensureInitialized(Context context) {
        if (sourceFactory == null) {
            sourceFactory = new CachedSourceFactory(context.getApplicationContext(), "education_video_cache");
        }
    }
}
