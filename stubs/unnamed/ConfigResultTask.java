// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConfigResultTask {
    public ConfigResultTask(Object... args) {
    }
}
