// Stand-in for a piece of ZXing.
package unnamed;

public class EventListenerStub {
    public ListenerKey listenerKey;

    public EventListenerStub(ListenerKey listenerKey) {
        this.listenerKey = listenerKey;
    }
}
