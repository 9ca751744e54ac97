// Stand-in for a piece of a bundled library.
package unnamed;

public class ForwardingSource {
    public void onEvent(EventObserver observer) {
    }

    public Object source;

    public EventSource eventSource;

    public ForwardingSource(EventSource eventSource) {
        this.eventSource = eventSource;
    }
}
