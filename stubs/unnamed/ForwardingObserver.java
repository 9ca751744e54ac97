// Stand-in for a piece of a bundled library.
package unnamed;

public class ForwardingObserver {
    public EventObserver eventObserver;
    public int intValue;

    public ForwardingObserver(EventObserver eventObserver) {
        this.eventObserver = eventObserver;
    }

    public ForwardingObserver(EventObserver eventObserver, int intValue) {
        this.eventObserver = eventObserver;
        this.intValue = intValue;
    }

}
