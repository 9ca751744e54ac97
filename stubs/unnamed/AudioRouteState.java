// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AudioRouteState {
    public AudioRouteState(Object... args) {
    }

    public static Object step(Object... args) {
        return null;
    }

    public Object config;

    public Object device;

    public Object dispatch(Object... args) {
        return null;
    }

    public Object publish(Object... args) {
        return null;
    }

    public Object snapshotDevices(Object... args) {
        return null;
    }

    public Object snapshotRoutes(Object... args) {
        return null;
    }
}
