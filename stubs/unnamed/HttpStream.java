// Stand-in for Firestore's stream to the backend: its state, and start and close.
package unnamed;

public class HttpStream {
    public StreamErrorCode state = StreamErrorCode.Initial;
    public boolean started;
    /** The status the stream was last closed with. */
    public StreamStatus closeStatus;

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /** The stand-in opens a stream as soon as it starts. */
    public boolean isOpen() {
        return started;
    }

    public void close(StreamErrorCode finalState, StreamStatus status) {
        started = false;
        state = finalState;
        closeStatus = status;
    }
}
