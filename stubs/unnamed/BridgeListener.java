// Stands in for a Play services ads WebView bridge listener, under another of its names.
package unnamed;

public class BridgeListener {
    public BridgeListener(Object... args) {
    }
}
