// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ObserverRegistrar {
    public void register(EventObserver eventObserver) {
    }
}
