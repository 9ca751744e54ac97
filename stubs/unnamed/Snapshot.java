// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class Snapshot {
    public ConfigListener emptyParamMap;
    public ConfigSnapshot baseConfig;
    public Snapshot(ConfigSnapshot baseConfig, ConfigListener emptyParamMap) {
        this.baseConfig = baseConfig;
        this.emptyParamMap = emptyParamMap;
    }
}
