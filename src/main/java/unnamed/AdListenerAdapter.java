/*
 * Reacts to only one ad event: when the transaction record enables impression tracking, each
 * impression adds one to the impression counter held by the shared session tracker. Every other
 * callback does nothing.
 */
package unnamed;

public final class AdListenerAdapter implements AdEventListener {
    public final TransactionRecord adConfig;
    public final SessionTracker adManager;

    public AdListenerAdapter(TransactionRecord transactionRecord, SessionTracker sessionTracker) {
        this.adConfig = transactionRecord;
        this.adManager = sessionTracker;
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onAdImpression() {
        if (this.adConfig.trackImpressions) {
            SessionTracker tracker = this.adManager;
            // Takes the tracker lock first and the stats lock second, and increments the counter
            // under the inner lock.
            synchronized (tracker.lock) {
                ImpressionStats stats = tracker.stats;
                synchronized (stats.lock) {
                    stats.impressionCount++;
                }
            }
        }
    }

    @Override
    public final void onAdEnded() {
    }

    @Override
    public final void onAdEvent(AdPayload payload, String str, String str2) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
    }
}
