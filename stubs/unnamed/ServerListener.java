// Stands in for gRPC's ServerCall.Listener as the ready callback uses it, under a renamed name.
package unnamed;

public interface ServerListener {
    void onReady();
}
