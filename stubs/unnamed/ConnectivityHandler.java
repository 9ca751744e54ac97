// Stands in for gRPC's connectivity-state executor, under another of its names.
package unnamed;

public class ConnectivityHandler {
    public ConnectivityHandler(Object... args) {
    }

    public boolean enabled;

    public Object restartStreams(Object... args) {
        return null;
    }

    public Object state;
}
