// Stand-in for a piece of Guava.
package unnamed;

public class ConfigManager {
    public Object getRawString(ConfigKey2 configKey2) {
        return null;
    }
}
