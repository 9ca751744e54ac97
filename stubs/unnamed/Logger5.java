// Stand-in for Mobile Ads' client logger, under a renamed name.
package unnamed;

import android.util.Log;

public final class Logger5 {
    public static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
