// Stand-in for a renamed logging and precondition helper of Firebase In-App Messaging and Storage.
package unnamed;

import android.util.Log;

public final class zf5 {
    /** Logs at info level. */
    public static void F(String message) {
        Log.i("FIAM.Headless", message);
    }

    /** Logs at warning level. */
    public static void G(String message) {
        Log.w("FIAM.Headless", message);
    }

    /** Fails with the message when the condition is false. */
    public static void g(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
