// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConnectionState {
    public ConnectionState(Object... args) {
    }

    public Object length;
}
