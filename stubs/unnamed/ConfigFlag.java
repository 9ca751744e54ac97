// Stands in for a renamed Play services ads flag (a key with a default value).
package unnamed;

public class ConfigFlag {
    public ConfigFlag(Object... args) {
    }

    public Object get(Object... args) {
        return null;
    }
}
