// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConnectivityManagerRef {
    public ConnectivityManagerRef(Object... args) {
    }

    public Object get(Object... args) {
        return null;
    }

    public Object owner;
}
