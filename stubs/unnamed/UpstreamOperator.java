// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class UpstreamOperator {
    public abstract void subscribeActual(ResultObserver observer);
    public Object object;
    public UpstreamOperator(Object object) {
        this.object = object;
    }
}
