package unnamed;

public interface Clock {
    SeekPoints createEvent(long timeUs);

    long getLastTimestamp();

    /**
     * Implementations opt in to the fast path by overriding this. It is off by default.
     */
    default boolean supportsFastPath() {
        return false;
    }

    boolean isClosed();

    // The same renamed name stands for a backoff policy too; seek maps have no delays to give.
    default long nextDelayNanos() {
        throw new UnsupportedOperationException();
    }
}
