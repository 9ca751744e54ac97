// Stands in for a renamed Play services ads flag key.
package unnamed;

public class ConfigKey2 extends ConfigFlag {
    public ConfigKey2(Object... args) {
    }
}
