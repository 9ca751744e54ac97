// Stand-in for gRPC's transport listener, under its renamed name.
package unnamed;

public interface TransportListener {
    void onClosed(StreamStatus status);
}
