// Stand-in for a piece of a bundled library.
package unnamed;

public class EventSource extends ForwardingEventSource {
    public void onEvent(EventObserver observer) {
    }

    public void subscribe(SharedConnection sharedConnection) {
    }

    // The stand-in emits nothing itself; it keeps the observers subscribed to it.
    public final java.util.ArrayList<Object> observers = new java.util.ArrayList<>();

    public void subscribe(Object observer) {
        observers.add(observer);
    }

    public void attach(EventObserver dismissalEvent) {
    }
}
