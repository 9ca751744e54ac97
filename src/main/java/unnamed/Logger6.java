/*
 * Static helpers: only warn and log return normally, and both write a warning under the tag
 * Logger6. Every other method throws its exception.
 */
package unnamed;

import android.util.Log;

/** Throwing and logging helpers of the bundled libraries. */
public final class Logger6 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        // error throws IllegalArgumentException, as failArgument, invalidArgument and m do; only
        // fail uses IllegalStateException.
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrentModification() {
        // Takes no message, so the exception carries none.
        throw new java.util.ConcurrentModificationException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void warn(String message) {
        Log.w("Logger6", message);
    }

    public static void log(String message) {
        Log.w("Logger6", message);
    }
}
