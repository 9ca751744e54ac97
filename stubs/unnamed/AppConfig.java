// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AppConfig {
    public AppConfig(Object... args) {
    }

    public Object load(Object... args) {
        return null;
    }

    public Object loadConfig(Object... args) {
        return null;
    }
}
