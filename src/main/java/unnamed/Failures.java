package unnamed;

/**
 * Built as new Failures(kind) by the screens as their window-insets listener: every kind pads the
 * view by the system bars. The static members throw for paths the bundled code must not take.
 */
public final class Failures extends SystemBarInsetsListener {
    public Failures(int kind) {
        super(kind);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** For example (Foo.class, "unknown object encountered: ") names the class after the text. */
    public static void unexpected(Class<?> type, String message) {
        throw new IllegalStateException(message + type);
    }

    public static void fail(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
