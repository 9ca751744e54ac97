package unnamed;

/**
 * Built as new ErrorFallback(kind) by the screens as their window-insets listener: every kind pads
 * the view by the system bars. The static members end a path that must not be reached.
 */
public final class ErrorFallback extends SystemBarInsetsListener {
    public ErrorFallback(int kind) {
        super(kind);
    }

    /** For example ("Fragment ", f, " does not have a view") gives "Fragment f does not have a view". */
    public static void report(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    public static void fail() {
        throw new ClassCastException();
    }
}
