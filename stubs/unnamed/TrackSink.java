// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface TrackSink {
    void queueSample(SampleInput input, TrackInfo trackInfo, long timestampUs);
    default void setFormat(TrackFormat format) {
    }
    default int readData(InputReader input, int length, boolean allowEndOfInput) {
        return 0;
    }
    default void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
    default void setDuration(long durationUs) {
    }
}
