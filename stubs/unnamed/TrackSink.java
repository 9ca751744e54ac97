// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface TrackSink {
    void queueSample(SampleInput input, TrackInfo trackInfo, long timestampUs);
}
