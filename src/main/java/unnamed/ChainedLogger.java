package unnamed;

/**
 * Fluent logging API whose configuration calls return a logger for chaining.
 */
public interface ChainedLogger {

    /**
     * Logs a formatted message.
     *
     * @param format  log message
     * @param objects arguments for the message
     */
    void log(String format, Object[] objects);

    /**
     * Returns a logger that attaches the given {@code Throwable}.
     *
     * @param t {@code Throwable} to pass into ChainedLogger
     */
    ChainedLogger withCause(Throwable t);

    /**
     * Like withCause(), returns a logger to chain more calls on before log().
     */
    ChainedLogger withStackTrace();
}
