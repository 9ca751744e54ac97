// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConnectivityHandler {
    public ConnectivityHandler(Object... args) {
    }

    public Object enabled;

    public Object restartStreams(Object... args) {
        return null;
    }

    public Object state;
}
