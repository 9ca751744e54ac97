// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BridgeListener {
    public BridgeListener(Object... args) {
    }
}
