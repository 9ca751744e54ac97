package unnamed;

import java.util.Set;

/**
 * Forwards the stream-ready callback to every listener held by the base component holder, as a
 * STREAM_READY event.
 */
public final class StateSubscriber extends ComponentHolder implements AdClickCallback {

    public StateSubscriber(Set set) {
        super(set);
    }

    @Override
    public final void onStreamReady() {
        notifyListeners(ListenerEvents.STREAM_READY);
    }
}
