/*
 * Runs after a stream's backoff in one of two modes. Mode 0 requires the stream to still be in
 * Backoff, resets it to Initial, restarts it and checks that it started. Other modes mark the
 * stream Healthy if it is open.
 */
package unnamed;

public final class StreamBackoffTask implements Runnable {
    public final int mode;
    public final HttpStream stream;

    public StreamBackoffTask(HttpStream stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            if (stream.isOpen()) {
                stream.state = StreamErrorCode.Healthy;
            }
            return;
        }

        StreamErrorCode state = stream.state;
        DatabaseUtils.checkState(state == StreamErrorCode.Backoff, "State should still be backoff but was %s", state);
        stream.state = StreamErrorCode.Initial;
        stream.start();
        DatabaseUtils.checkState(stream.isStarted(), "Stream should have started");
    }
}
