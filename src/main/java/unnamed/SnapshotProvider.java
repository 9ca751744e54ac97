/*
 * Builds a Snapshot from the KeyProvider's current config, paired with the shared
 * ConfigListeners.EMPTY listener.
 */
package unnamed;

public final class SnapshotProvider implements LazyProvider3 {
    public final Provider3 source;

    public SnapshotProvider(KeyProvider keyProvider) {
        this.source = keyProvider;
    }

    @Override
    public final Snapshot buildSnapshot() {
        // source is typed as Provider3, but it holds the KeyProvider passed to the constructor, so
        // this cast succeeds.
        ConfigSnapshot baseConfig = ((KeyProvider) this.source).getConfig();
        ConfigListener emptyParamMap = ConfigListeners.EMPTY;
        Checks.notNull(emptyParamMap);
        return new Snapshot(baseConfig, emptyParamMap);
    }
}
