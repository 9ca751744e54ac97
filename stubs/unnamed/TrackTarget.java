// Stand-in for media3's extractor output (where an extractor opens its tracks), under a renamed name.
package unnamed;

public interface TrackTarget {
    TrackSink openTrack(int id, int type);

    void setClock(Clock clock);

    OutputSink getSink();

    void finish();
}
