package unnamed;

/**
 * Built as new ErrorReporter(kind) by the screens as their window-insets listener: every kind pads
 * the view by the system bars (types 1, 2 and 4) and hands the insets on. report takes errors that
 * have no other place to go.
 */
public final class ErrorReporter extends SystemBarInsetsListener {
    public ErrorReporter(int kind) {
        super(kind);
    }

    /** An error no caller can take: it goes to the thread's uncaught-exception handler. */
    public static void report(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
