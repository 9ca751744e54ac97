/*
 * Tracks request counts and session depth for one session key, using the IntentFilterSpec storage
 * for last activity time, saved depth and session start. On its first call, updateSession resumes
 * the saved depth or restarts after a timeout. It then counts the request and records time elapsed
 * since the stored start, and rollbackSession undoes both counters. Both methods take this.lock,
 * and updateSession nests storage.lock inside it, so code taking both locks should keep that
 * order.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.HashMap;

public final class SessionState {
    public final IntentFilterSpec storage;
    public final String sessionKey;
    public int activeCount;
    public int failureCount;
    public final HashMap indexMap;
    public long lastElapsed;
    public long lastTimestamp;
    public final Object lock;
    public int retryCount;
    public final Object statsLock;
    public int pendingCount;
    public int skipCount;
    public int sessionDepth;
    public long sessionStartTime;
    public final HashMap cache;
    public final PayloadRequest request = new PayloadRequest();

    public SessionState(String sessionKey, IntentFilterSpec storage) {
        // -1 marks no session yet: sessionStartTime -1 triggers the first-call branch in
        // updateSession, and sessionDepth -1 becomes 0 on the first counted request.
        this.lastTimestamp = -1;
        this.sessionStartTime = -1;
        this.activeCount = -1;
        this.sessionDepth = -1;
        this.lastElapsed = 0;
        this.lock = new Object();
        this.statsLock = new Object();
        this.pendingCount = 0;
        this.retryCount = 0;
        this.failureCount = 0;
        this.skipCount = 0;
        this.cache = new HashMap();
        this.indexMap = new HashMap();
        this.sessionKey = sessionKey;
        this.storage = storage;
    }

    public final void rollbackSession() {
        // activeCount and sessionDepth are decremented only when the rollbackOnFailure flag is
        // set, under the same lock that updateSession uses.
        if (((Boolean) SessionFlags.rollbackOnFailure.get()).booleanValue()) {
            synchronized (this.lock) {
                this.activeCount--;
                this.sessionDepth--;
            }
        }
    }

    public final void updateSession(ProtoMessage4 ptImpressionImpl, long timestamp) {
        synchronized (this.lock) {
            long lastActivity;
            IntentFilterSpec storage = this.storage;
            storage.ensureInitialized();
            synchronized (storage.lock) {
                lastActivity = storage.lastActivityTime;
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (this.sessionStartTime == -1) {
                ConfigKey2 timeoutKey = ConfigKeys.sessionTimeout;
                // The timeout is compared with a gap in System.currentTimeMillis values: with a
                // timeout of 1800000, last activity 2400000 ms ago restarts at depth -1, while
                // 600000 ms ago resumes the saved depth.
                long longValue = ((Long) ConfigProvider2.INSTANCE.values.get(timeoutKey)).longValue();
                // A stale session starts over; otherwise the stored depth is resumed
                if (currentTimeMillis - lastActivity > longValue) {
                    this.sessionDepth = -1;
                } else {
                    storage.ensureInitialized();
                    int savedDepth;
                    synchronized (storage.lock) {
                        savedDepth = storage.savedSessionDepth;
                    }
                    this.sessionDepth = savedDepth;
                }
                this.sessionStartTime = timestamp;
                this.lastTimestamp = timestamp;
            } else {
                this.lastTimestamp = timestamp;
            }
            ConfigKey2 flagKey = ConfigKeys.countAllRequests;
            // Unless countAllRequests is set, a request whose extras hold 1 for the checked key
            // returns here with timestamps updated but no counter changed. Missing extras, a
            // missing key read as 2, or any other value are counted.
            if (!((Boolean) ConfigProvider2.INSTANCE.values.get(flagKey)).booleanValue()) {
                BaseBundle extras = ptImpressionImpl.extras;
                if (extras != null && extras.getInt("", 2) == 1) {
                    return;
                }
            }
            this.activeCount++;
            int depth = this.sessionDepth + 1;
            this.sessionDepth = depth;
            // Depth 0 means a new session: elapsed time is reset and storage.startSession gets the
            // current time. Deeper requests store milliseconds since storage.lastSessionStart.
            if (depth == 0) {
                this.lastElapsed = 0;
                storage.startSession(currentTimeMillis);
            } else {
                storage.ensureInitialized();
                long sessionStart;
                synchronized (storage.lock) {
                    sessionStart = storage.lastSessionStart;
                }
                this.lastElapsed = currentTimeMillis - sessionStart;
            }
        }
    }
}
