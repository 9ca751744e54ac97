// Stands in for gRPC's ConnectivityState, under another of its names.
package unnamed;

public class ConnectivityState {
    public ConnectivityState(Object... args) {
    }

    public static Object REACHABLE;

    public static Object UNREACHABLE;
}
