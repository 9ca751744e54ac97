package unnamed;

/**
 * Looks up plugin entries by name and HdmiState values by integer.
 */
public interface PluginRegistry {
    PluginEntry findPlugin(String str) throws PluginLookupException;

    HdmiState getPlugin(int i);
}
