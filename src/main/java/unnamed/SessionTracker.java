/*
 * Tracks how deep the user is in an app session and keeps that depth across background periods.
 * When the app goes to the background, onAppVisibilityChanged stores the current time and the
 * session depth in the preference holder. When the app returns, the depth is restored if the gap
 * is within the configured session timeout and reset to -1 otherwise. Observers are added to a set
 * under lock.
 */
package unnamed;

import android.content.SharedPreferences;

import java.math.BigInteger;
import java.util.HashSet;

public final class SessionTracker implements SessionListener {
    public final IntentFilterSpec prefs;
    public final SessionState counter;

    public final HashSet observers;
    public final HashSet pendingObservers;

    public final Object lock;
    public final ImpressionStats stats = new ImpressionStats();

    public final AdImage2 sessionInfo;

    public boolean sessionStarted;

    public SessionTracker(String sessionId, IntentFilterSpec prefs) {
        observers = new HashSet();
        pendingObservers = new HashSet();
        sessionStarted = false;
        lock = new Object();
        counter = new SessionState(sessionId, prefs);
        this.prefs = prefs;
        // Session info starts at sequence one with a last sequence of "0".
        AdImage2 sessionInfo = new AdImage2(3, false);
        sessionInfo.sequence = BigInteger.ONE;
        sessionInfo.lastSequence = "0";
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void onAppVisibilityChanged(boolean isVisible) {
        // getClass only forces a null check on the clock; the time itself comes from
        // System.currentTimeMillis.
        MonotonicClock.instance.clock.getClass();
        long currentTimeMs = System.currentTimeMillis();
        IntentFilterSpec intentFilterSpec = this.prefs;
        if (isVisible) {
            intentFilterSpec.ensureLoaded();
            long lastBackgroundTimeMs;
            synchronized (intentFilterSpec.lock) {
                lastBackgroundTimeMs = intentFilterSpec.lastBackgroundTimeMs;
            }
            ConfigKey2 configKey = ConfigKeys.SESSION_TIMEOUT_MS;
            // Example: with a timeout of 1,800,000 ms and a last background time 2,000,000 ms ago,
            // the depth becomes -1. With a gap of 1,000,000 ms, the stored request count is
            // restored.
            if (currentTimeMs - lastBackgroundTimeMs > ((Long) ConfigProvider2.instance.store.get(configKey)).longValue()) {
                counter.sessionDepth = -1;
            } else {
                intentFilterSpec.ensureLoaded();
                int requestCount;
                synchronized (intentFilterSpec.lock) {
                    requestCount = intentFilterSpec.requestInSessionCount;
                }
                counter.sessionDepth = requestCount;
            }
            // sessionStarted is set on each return to the foreground and never cleared in this
            // class.
            sessionStarted = true;
            return;
        }
        intentFilterSpec.ensureLoaded();
        synchronized (intentFilterSpec.lock) {
            // Each value is written only when it changes. If the editor is null, only the
            // in-memory value and the change notification happen, and apply saves to disk
            // asynchronously.
            if (intentFilterSpec.lastBackgroundTimeMs != currentTimeMs) {
                intentFilterSpec.lastBackgroundTimeMs = currentTimeMs;
                SharedPreferences.Editor editor = intentFilterSpec.editor;
                if (editor != null) {
                    editor.putLong("app_last_background_time_ms", currentTimeMs);
                    intentFilterSpec.editor.apply();
                }
                intentFilterSpec.notifyChanged();
            }
        }
        // The depth saved here is what a return to the foreground within the timeout restores.
        int sessionDepth = counter.sessionDepth;
        intentFilterSpec.ensureLoaded();
        synchronized (intentFilterSpec.lock) {
            if (intentFilterSpec.requestInSessionCount != sessionDepth) {
                intentFilterSpec.requestInSessionCount = sessionDepth;
                SharedPreferences.Editor editor = intentFilterSpec.editor;
                if (editor != null) {
                    editor.putInt("request_in_session_count", sessionDepth);
                    intentFilterSpec.editor.apply();
                }
                intentFilterSpec.notifyChanged();
            }
        }
    }

    public final void addObserver(SessionObserver o) {
        synchronized (lock) {
            observers.add(o);
        }
    }
}
