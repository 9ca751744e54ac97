/*
 * Sink that records each incoming sample in the shared TrackBuffer and then asks the buffer to
 * drain.
 */
package unnamed;

public final class QueueingTrackSink implements TrackSink {
    public final TrackBuffer buffer;

    public QueueingTrackSink(TrackBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void queueSample(SampleInput input, TrackInfo trackInfo, long timestampUs) {
        TrackBuffer buffer = this.buffer;
        // Rejects input once the buffer is released, and runs the thread check before anything is
        // queued.
        Preconditions2.checkState(!buffer.released);
        ThreadGuard.check();
        buffer.queuedTracks.add(new QueuedTrack(trackInfo, timestampUs));
        buffer.inputsByTrackId.put(trackInfo.id, new InputRecord(input, timestampUs));
        buffer.drain();
    }

}
