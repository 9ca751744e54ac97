// Stand-in for Mobile Ads' logger, under a renamed name.
package unnamed;

import android.util.Log;

public final class AdLogger {
    public static final String TAG = "Ads";
    // The lowest level that is logged, as in android.util.Log.
    public static int level = Log.WARN;

    public static void logError(String message) {
        if (level <= Log.ERROR) {
            Log.e(TAG, message);
        }
    }

    public static void logException(String message, Throwable error) {
        if (level <= Log.ERROR) {
            Log.e(TAG, message, error);
        }
    }
}
