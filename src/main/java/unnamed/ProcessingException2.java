package unnamed;

/**
 * Checked exception: methods that throw it must declare it, and callers must catch or propagate
 * it.
 */
public class ProcessingException2 extends Exception {

    /**
     * Constructs a new processing exception with {@code null} as its
     * detail message. The cause is not initialized, and may subsequently be
     * initialized by a call to {@link #initCause}.
     */
    public ProcessingException2() {
        super();
    }

    /**
     * Constructs a new processing exception with the specified message
     *
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the {@link #getMessage()} method.
     */
    public ProcessingException2(String message) {
        super(message);
    }

    /**
     * Creates a new exception with the specified cause and a message of
     * {@code (cause==null ? null : cause.toString())} (which
     * typically contains the class and detail message of {@code cause}).
     *
     * @param cause the cause for this exception or {@code null} if the
     *              cause is unknown or not applicable.
     */
    public ProcessingException2(Throwable cause) {
        super(cause);
    }
}
