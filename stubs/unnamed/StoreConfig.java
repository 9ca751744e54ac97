// Stand-in for the data transport's event store config, under its renamed name.
package unnamed;

public final class StoreConfig {
    public static final StoreConfig DEFAULT_CONFIG = new StoreConfig(10L * 1024 * 1024);

    public final long maxStorageSizeBytes;

    public StoreConfig(long maxStorageSizeBytes) {
        this.maxStorageSizeBytes = maxStorageSizeBytes;
    }
}
