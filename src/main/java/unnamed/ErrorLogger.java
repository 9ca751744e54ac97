package unnamed;

import android.util.Log;

/** Logs problems of the bundled code that are not thrown. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.w("ErrorLogger", message);
    }

    public static void log(Throwable error) {
        Log.w("ErrorLogger", error);
    }

    public static void error(String message) {
        Log.e("ErrorLogger", message);
    }
}
