// Stands in for the ads SDK's shared session preferences, under its renamed name.
package unnamed;

import android.content.SharedPreferences;

public class IntentFilterSpec {
    public final Object lock = new Object();
    public SharedPreferences.Editor editor;
    public long lastBackgroundTimeMs;
    public int requestInSessionCount;
    public long lastActivityTime;
    public int savedSessionDepth;
    public long lastSessionStart;

    public void ensureLoaded() {
    }

    public void ensureInitialized() {
    }

    public void notifyChanged() {
    }

    public void startSession(long timeMs) {
        synchronized (lock) {
            lastSessionStart = timeMs;
            lastActivityTime = timeMs;
        }
    }
}
