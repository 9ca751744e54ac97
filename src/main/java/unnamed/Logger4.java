package unnamed;

/**
 * Throwing helpers of the bundled libraries. An instance is the window insets listener of a
 * screen: it pads the view by the system bars.
 */
public final class Logger4 extends SystemBarInsetsListener {
    public Logger4(int kind) {
        super(kind);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void onUnexpectedCase() {
        throw new IllegalStateException();
    }

    public static void reportUnknownType() {
        throw new IllegalStateException("Unexpected type");
    }

    public static void reportError(Exception cause) {
        throw new IllegalStateException(cause);
    }

    public static void handleException(Exception cause) {
        throw new RuntimeException(cause);
    }

    public static void logError(Throwable cause) {
        android.util.Log.e("Logger4", "Task failed", cause);
    }
}
