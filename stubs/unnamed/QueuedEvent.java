// Stand-in for a piece of a bundled library's internals: an event queued for its dispatcher.
package unnamed;

public class QueuedEvent {
    public Dispatcher dispatcher;

    public interface Dispatcher {
        void dispatch(QueuedEvent event);
    }
}
