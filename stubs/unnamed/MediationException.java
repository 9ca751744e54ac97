// Stand-in for Google Mobile Ads' mediation failure: wraps what the adapter threw.
package unnamed;

public final class MediationException extends Exception {
    public MediationException(Throwable cause) {
        super(cause);
    }
}
