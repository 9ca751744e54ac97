// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ClientSettings {
    public ClientSettings(Object... args) {
    }

    public static Object DEFAULT;
}
