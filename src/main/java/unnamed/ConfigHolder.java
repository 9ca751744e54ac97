/*
 * Mutable pair holding a config state and its source, both null until assigned.
 */
package unnamed;

public final class ConfigHolder {

    public ConfigState config;
    public ConfigSource source;

    public ConfigHolder() {
    }
}
