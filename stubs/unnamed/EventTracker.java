// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class EventTracker {
    // The stand-in logs in-process, so it is there wherever a context is given.
    public boolean isAvailable(Context context) {
        return context != null;
    }

    public static boolean isEnabled(Context context) {
        return context != null;
    }

    public final Object lock = new Object();

    public void logEvent(Context context, String text, String text2, Object value) {
    }
}
