// Stand-in for a renamed holder of the ads SDK's failure transforms.
package unnamed;

public final class ErrorHandlers {
    /** A signal failure is passed on as the result of the signal step. */
    public static final ErrorTransform toSignalFailure = failure -> failure;

    private ErrorHandlers() {
    }
}
