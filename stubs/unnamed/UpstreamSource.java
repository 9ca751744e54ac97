// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UpstreamSource {
    public void observe(ForwardingObserver forwardingObserver) {
    }
}
