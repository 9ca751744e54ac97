// Stands in for a renamed holder of measurement flags.
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag ENGAGEMENT_DELAY = new ConfigFlag();
    public static final ConfigFlag TRIGGERS_ENABLED = new ConfigFlag();
}
