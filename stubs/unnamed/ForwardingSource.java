// Stand-in for a piece of a bundled library.
package unnamed;

public class ForwardingSource {
    public void onEvent(EventObserver observer) {
    }

    public final EventSource source;

    public EventSource eventSource;

    public ForwardingSource(EventSource eventSource) {
        this.eventSource = eventSource;
        this.source = eventSource;
    }
}
