// Stands in for a renamed Play services ads version / configuration snapshot.
package unnamed;

public class ConfigSnapshot {
    public ConfigSnapshot(Object... args) {
    }

    public static ConfigSnapshot current() {
        return new ConfigSnapshot();
    }

    public Object operator;
    public String version;
    public int versionMajor;
    public int versionMinor;
    public boolean fallback;
    public int index;
}
