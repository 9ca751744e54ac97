/*
 * Static helpers: one prefixes a tag, one logs a formatted message at a chosen level, and logError
 * always throws IllegalStateException with its message.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Debug logging with a level (1 debug, 2 warning, otherwise error) and a formatted message. */
public final class Logger2 {
    /**
     * tagWithPrefix("Sync") returns "WM-Sync".
     */
    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public static void log(int level, String tag, String format, Object... args) {
        // Locale.US keeps number formatting the same on every device; a format that does not match
        // args throws before anything is logged.
        String message = String.format(Locale.US, format, args);
        if (level == 1) {
            Log.d(tag, message);
        } else if (level == 2) {
            Log.w(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public static void logError(String message) {
        throw new IllegalStateException(message);
    }
}
