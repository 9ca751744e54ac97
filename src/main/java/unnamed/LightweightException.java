/*
 * Exception that skips stack trace capture by overriding fillInStackTrace to return itself.
 */
package unnamed;

public final class LightweightException extends Exception {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public LightweightException(String message, Throwable cause) {
        super(message, cause);
    }
}
