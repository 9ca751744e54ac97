// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class KeyProvider implements Provider3 {
    public ConfigSnapshot get() {
        return null;
    }
    public ConfigSnapshot getSnapshot() {
        return null;
    }
    public ConfigSnapshot getConfig() {
        return null;
    }
}
