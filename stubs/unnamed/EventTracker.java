// Stand-in for a piece of a bundled library.
package unnamed;

import android.content.Context;

public class EventTracker {
    public Object isAvailable(Context context) {
        return null;
    }

    public static Object isEnabled(Context context) {
        return null;
    }

    public Object lock;

    public void logEvent(Context context, String text, String text2, Object value) {
    }
}
