// Stands in for a Play services ads WebView bridge delegate, under another of its names.
package unnamed;

public class BridgeDelegate {
    public BridgeDelegate(Object... args) {
    }
}
