/*
 * Immutable record of one retry: an attempt number, a delay and a timestamp, stored as given
 * without checks.
 */
package unnamed;

public final class RetryState {
    public final long delayMillis;
    public final int attempt;
    public final long timestamp;
    public RetryState(int attempt, long delayMillis, long timestamp) {
        this.delayMillis = delayMillis;
        this.attempt = attempt;
        this.timestamp = timestamp;
    }
}
