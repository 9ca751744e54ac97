// Stand-in for Firestore's logger.
package unnamed;

import android.util.Log;

public final class ac5 {
    /** Logs at the level (1 debug, 2 warning) with the tag and format. */
    public static void k(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
