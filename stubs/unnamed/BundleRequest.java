// Stands in for Firebase Messaging's RPC request, under another of its names.
package unnamed;

public class BundleRequest {
    public BundleRequest(Object... args) {
    }
}
