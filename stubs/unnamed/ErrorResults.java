// Stand-in for media3's VideoFrameProcessingException, under its renamed name.
package unnamed;

public final class ErrorResults extends Exception {
    public final long presentationTimeUs;

    public ErrorResults(Throwable cause, long presentationTimeUs) {
        super(cause);
        this.presentationTimeUs = presentationTimeUs;
    }

    /** The exception itself when it is one already, else one wrapping it. */
    public static ErrorResults create(Exception error, long presentationTimeUs) {
        return error instanceof ErrorResults ? (ErrorResults) error : new ErrorResults(error, presentationTimeUs);
    }
}
