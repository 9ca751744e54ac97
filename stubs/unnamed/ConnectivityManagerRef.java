// Stands in for gRPC's Android connectivity manager reference, under another of its names.
package unnamed;

public class ConnectivityManagerRef {
    public ConnectivityManagerRef(Object... args) {
    }

    public Object get(Object... args) {
        return null;
    }

    public Object owner;
}
