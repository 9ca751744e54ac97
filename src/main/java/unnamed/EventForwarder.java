/*
 * Wraps each incoming observer in a ForwardingObserver and subscribes that wrapper to the source
 * held by the parent class.
 */
package unnamed;

public final class EventForwarder extends ForwardingSource {
    @Override
    public void onEvent(EventObserver observer) {
        ForwardingObserver forwardingObserver = new ForwardingObserver(observer);
        source.subscribe(forwardingObserver);
    }

    public EventForwarder(EventSource eventSource) {
        super(eventSource);
    }
}
