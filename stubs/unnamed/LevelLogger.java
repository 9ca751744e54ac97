// Stand-in for a piece of Firebase Analytics: one level of the measurement log.
package unnamed;

import android.util.Log;

public class LevelLogger {
    public final int priority;

    public LevelLogger(int priority) {
        this.priority = priority;
    }

    public void log(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }
}
