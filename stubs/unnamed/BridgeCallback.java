// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BridgeCallback {
    public BridgeCallback(Object... args) {
    }
}
