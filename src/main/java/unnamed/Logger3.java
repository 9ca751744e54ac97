/*
 * Groups static error helpers, while instances act as the insets listener inherited from
 * SystemBarInsetsListener, with kind passed straight to it. The error, warn and warning methods
 * write under the Logger3 tag; every other static method throws and never returns normally.
 */
package unnamed;

import android.util.Log;

/**
 * Error reporting helpers: error and warn only log, the others throw. An instance is the window
 * insets listener of a screen: it pads the view by the system bars.
 */
public final class Logger3 extends SystemBarInsetsListener {
    /**
     * A shared tag, so every log line from this class can be filtered by one name.
     */
    public static final String TAG = "Logger3";

    public Logger3(int kind) {
        super(kind);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void error(Throwable cause) {
        // String.valueOf turns a null cause into the text null, so the logged message is never
        // null.
        Log.e(TAG, String.valueOf(cause), cause);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        throw new IllegalStateException(message);
    }

    public static void k(String name) {
        // k("user") throws NullPointerException with the message "Parameter specified as non-null
        // is null: user".
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * AssertionError is an Error rather than an Exception, so catch (Exception e) blocks do not
     * stop it.
     */
    public static void failAssertion(String message) {
        throw new AssertionError(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
