// Stand-in for a media3 state handler's update posted to the looper's thread, under a renamed name.
package unnamed;

public class ValueEvent implements Runnable {
    public final CallbackState state;
    public final Object value;
    public final int kind;

    public ValueEvent(CallbackState state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The looper's thread takes the value that the update computed.
        state.pending = value;
    }
}
