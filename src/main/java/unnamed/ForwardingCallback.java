/*
 * Adapts an UpstreamSource into an EventSource. Attaching an observer subscribes a
 * ForwardingObserver that wraps it to the delegate.
 */
package unnamed;

public final class ForwardingCallback extends EventSource {
    public final UpstreamSource delegate;

    public ForwardingCallback(UpstreamSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void attach(EventObserver dismissalEvent) {
        delegate.observe(new ForwardingObserver(dismissalEvent, 2));
    }
}
