/*
 * Runnable that later passes a flag and a long to a listener's onStateChanged, with type choosing
 * which owner's listener receives them.
 */
package unnamed;

public final class DeferredInvoker implements Runnable {

    public final int type;

    public final EventSource source;

    public final long value;

    public final boolean flag;

    public DeferredInvoker(EventSource source, long value, boolean flag, int type) {
        this.type = type;
        this.source = source;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        long value = this.value;
        EventSource source = this.source;
        // Type 0 expects a TrackEventSource whose owner is a TrackBuffer. Every other type expects
        // a ForwardingEventSource with a ForwardingTarget owner, and a source of the wrong class
        // fails the cast.
        switch (type) {
            case 0:
                TrackEventSource trackSource = (TrackEventSource) source;
                ((TrackBuffer) trackSource.owner).listener.onStateChanged(flag, value);
                return;
            default:
                ForwardingEventSource forwardingSource = (ForwardingEventSource) source;
                ((ForwardingTarget) forwardingSource.owner).listener.onStateChanged(flag, value);
        }
    }
}
