/*
 * Turns every event it receives, with or without a segment source, into one listener notification
 * through ComponentHolder using ListenerCallbacks.NOTIFY.
 */
package unnamed;

import java.util.Set;

public final class EventSet extends ComponentHolder implements EventListener {
    @Override
    public final void onEvent() {
        notifyListeners(ListenerCallbacks.NOTIFY);
    }

    @Override
    public final void onEvent(SegmentBase source, int firstSegmentNum) {
        onEvent();
    }

    public EventSet(Set set) {
        super(set);
    }
}
