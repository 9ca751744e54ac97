/*
 * Serves two activities through one StreamCallback. The radio constructor sets the shared counters
 * and the candidate list, the education constructor sets only the cache key, and each method casts
 * activity to the type it expects. onResult belongs to the radio form, while onReady and
 * onUnavailable belong to the education feed.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * Results of prefetches. Radio: each upcoming track reports once (from any thread) and the buffer
 * line shows the outcome when all have. Education feed: a resolved stream URL starts caching the
 * video's start under its key; an unavailable stream frees the key.
 */
public final class PrefetchCallback implements StreamCallback {
    public final Object activity;
    public final AtomicInteger failed;
    public final AtomicInteger completed;
    public final ArrayList candidates;
    public final String cacheKey;

    public PrefetchCallback(RadioPlayerActivity activity, AtomicInteger failed, AtomicInteger completed, ArrayList candidates) {
        this.activity = activity;
        this.failed = failed;
        this.completed = completed;
        this.candidates = candidates;
        this.cacheKey = null;
    }

    public PrefetchCallback(EducationVideoFeedActivity activity, String cacheKey) {
        this.activity = activity;
        this.failed = null;
        this.completed = null;
        this.candidates = null;
        this.cacheKey = cacheKey;
    }

    public final void onResult(boolean ok) {
        RadioPlayerActivity radio = (RadioPlayerActivity) activity;
        // The counting runs inside the posted task, so the tally and the view update both happen
        // on the handler's thread.
        radio.handler.post(() -> {
            int done = ok ? completed.incrementAndGet() : completed.get();
            int failures = ok ? failed.get() : failed.incrementAndGet();
            int total = candidates.size();
            // The line is written only once successes plus failures reach the candidate count and
            // the radio is still active. With 3 candidates, 2 ready and 1 failed, it reads "2 of 3
            // tracks ready".
            if (done + failures < total || !radio.active) {
                return;
            }
            radio.bufferStatusView.setText(failures == 0
                    ? "⚡ SMART BUFFER • upcoming tracks ready"
                    : "⚡ SMART BUFFER • " + done + " of " + total + " tracks ready");
        });
    }

    @Override
    public final void onReady(Uri uri) {
        EducationVideoFeedActivity feed = (EducationVideoFeedActivity) activity;
        // Caching runs on the feed's I/O executor, not on the thread that delivered the URL.
        feed.ioExecutor.execute(new DispatchTask(5, new EducationFeedPrefetcher(feed), uri, cacheKey));
    }

    @Override
    public final void onUnavailable() {
        ((EducationVideoFeedActivity) activity).queuedCacheKeys.remove(cacheKey);
    }
}
