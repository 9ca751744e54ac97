// Stand-in for the data transport's event store config, under its renamed name.
package unnamed;

public final class StoreConfig {
    public static final StoreConfig DEFAULT_CONFIG = new StoreConfig(10L * 1024 * 1024, 80 * 1024);

    public final long maxStorageSizeBytes;
    // Larger payloads are stored in chunks outside the event row.
    public final int maxBlobBytesPerRow;

    public StoreConfig(long maxStorageSizeBytes, int maxBlobBytesPerRow) {
        this.maxStorageSizeBytes = maxStorageSizeBytes;
        this.maxBlobBytesPerRow = maxBlobBytesPerRow;
    }
}
