// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface TrackSink {
    void queueSample(SampleInput input, TrackInfo trackInfo, long timestampUs);
    void setFormat(TrackFormat outputFormat);
    Object readData(InputReader bitstreamReader, int bytesToRead, boolean enabled);
    void commitSample(long previousPositionUs, int value, int frameCount, int remainingBufferedBytes, Object object);
}
