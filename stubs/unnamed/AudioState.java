// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AudioState {
    public AudioState(Object... args) {
    }

    public static Object EMPTY;

    public static Object launchFuture(Object... args) {
        return null;
    }

    public static Object manager;

    public static Object validateModulusSize(Object... args) {
        return null;
    }

    public static Object validatePublicExponent(Object... args) {
        return null;
    }
}
