// Stand-in for In-App Messaging display's logger.
package unnamed;

import android.util.Log;

public final class FiamLogger {
    private static final String TAG = "FIAM.Display";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logValues(String message, float first, float second) {
        Log.d(TAG, message + ": " + first + ", " + second);
    }
}
