// Stands in for a Play services ads WebView bridge callback, under another of its names.
package unnamed;

public class BridgeCallback {
    public BridgeCallback(Object... args) {
    }
}
