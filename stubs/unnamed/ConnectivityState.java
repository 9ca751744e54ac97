// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConnectivityState {
    public ConnectivityState(Object... args) {
    }

    public static Object REACHABLE;

    public static Object UNREACHABLE;
}
