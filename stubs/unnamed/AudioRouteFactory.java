// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AudioRouteFactory {
    public AudioRouteFactory(Object... args) {
    }

    public static Object create(Object... args) {
        return null;
    }
}
