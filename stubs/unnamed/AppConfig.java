// Stands in for a Play services ads configuration source, under another of its names.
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
