package unnamed;

public interface Clock {
    TimedPoints getPointsAt(long timeUs);

    long getDuration();

    /**
     * Implementations opt in to the fast path by overriding this. It is off by default.
     */
    default boolean supportsFastPath() {
        return false;
    }

    boolean isReady();
}
