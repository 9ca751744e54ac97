// Stands in for a renamed piece shared by bundled libraries: Tink AES-GCM parameters, a media3 progress holder, a WorkManager logger and a coroutine owner.
package unnamed;

import android.util.Log;

public class CoroutineOwner {
    /** WorkManager's logger. */
    public static class Logger {
        public void debug(String tag, String message) {
            Log.d(String.valueOf(tag), message);
        }

        public void warning(String tag, String message) {
            Log.w(String.valueOf(tag), message);
        }

        public void log(Object tag, String message) {
            Log.i(String.valueOf(tag), message);
        }
    }

    public static final Logger LOGGER = new Logger();

    public final Object[] parameters;
    public int nextId;
    public int progress;

    public CoroutineOwner(Object... parameters) {
        this.parameters = parameters;
    }

    public static Logger get() {
        return LOGGER;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public Object execute(Object value, Object continuation) {
        return null;
    }

    public Object run(Object value, Object continuation) {
        return execute(value, continuation);
    }
}
