// Stand-in for the measurement SDK's logger and event logger, under a renamed name.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class EventLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel infoLog = new Channel(Log.INFO);

    /** An analytics event; the stand-in only writes it to the log. */
    public void logEvent(String origin, Bundle params, String name) {
        Log.d("EventLogger", origin + " " + name + " " + params);
    }

    /** Runs the task once, after the delay in milliseconds. */
    public void schedule(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "EventLogger", message);
        }
    }
}
