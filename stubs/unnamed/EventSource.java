// Stand-in for a piece of a bundled library.
package unnamed;

public class EventSource extends ForwardingEventSource {
    public void onEvent(EventObserver observer) {
    }

    public void subscribe(SharedConnection sharedConnection) {
    }

    public void attach(EventObserver dismissalEvent) {
    }
}
