// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class UpstreamOperator {
    public abstract void subscribeActual(ResultObserver observer);
    public Object object;
    // The upstream that observers are subscribed to.
    public final EventSource source;
    public UpstreamOperator(Object object) {
        this.object = object;
        this.source = (EventSource) object;
    }
}
