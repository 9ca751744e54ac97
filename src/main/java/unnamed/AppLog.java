/*
 * Writes error messages to the Android error log under the app's single tag.
 */
package unnamed;

import android.util.Log;

/** The app's error log. */
public final class AppLog {
    public static final String TAG = "TellaLin";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
